/*
 * On true, passes the rewarded-ad check a callback that forwards the accept click; on false, asks
 * the feature view model to reset.
 */
package app.dispatch2

import ai.prinolix.solmevia.ui.SkyFragment
import kotlin.jvm.internal.Lambda

internal class ToggleResultLambda(private val skyFragment: SkyFragment) : Lambda<Unit>(1), Function1<Boolean, Unit> {

    override fun invoke(accepted: Boolean) {
        when {
            accepted -> skyFragment.checkRewardedAd(AcceptAfterRewardedAdLambda(skyFragment))
            else -> skyFragment.featureViewModel.requestReset()
        }
    }
}
