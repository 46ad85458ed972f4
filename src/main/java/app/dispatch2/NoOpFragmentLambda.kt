/*
 * A zero-argument callback that keeps the fragment reference but takes no action.
 */
package app.dispatch2

import ai.prinolix.solmevia.ui.SkyFragment
import kotlin.jvm.internal.Lambda

internal class NoOpFragmentLambda(private val skyFragment: SkyFragment) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        // Intentionally does nothing.
    }
}
