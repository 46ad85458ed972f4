/*
 * Applies each loader state to the fragment by passing its visibility and click-blocking flags to
 * setLoading.
 */
package app.dispatch2

import ai.prinolix.solmevia.ui.SkyFragment
import app.loader.LoaderState
import kotlin.jvm.internal.Lambda

internal class ToggleLoadingLambda(private val skyFragment: SkyFragment) : Lambda<Unit>(1), Function1<LoaderState, Unit> {

    override fun invoke(state: LoaderState) {
        skyFragment.setLoading(state.isVisible, state.isBlockingClick)
    }
}
