/*
 * Ignores its Boolean argument and forwards an accept click to the fragment's sky view model.
 */
package app.dispatch2

import ai.prinolix.solmevia.ui.SkyFragment
import kotlin.jvm.internal.Lambda

internal class AcceptAfterRewardedAdLambda(private val skyFragment: SkyFragment) : Lambda<Unit>(1), Function1<Boolean, Unit> {

    override fun invoke(adResult: Boolean) {
        skyFragment.skyViewModel.onAcceptClick()
    }
}
