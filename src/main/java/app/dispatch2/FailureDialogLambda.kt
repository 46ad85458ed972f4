/*
 * Requests a forced back navigation through the fragment's click throttle, run in the fragment's
 * lifecycle scope so rapid repeated taps go through that throttle.
 */
package app.dispatch2

import ai.prinolix.solmevia.ui.SkyFragment
import androidx.lifecycle.lifecycleScope
import kotlin.jvm.internal.Lambda
import navigation.NavigationTarget

internal class FailureDialogLambda(private val skyFragment: SkyFragment) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        skyFragment.clickThrottle.debounce(skyFragment.lifecycleScope) {
            skyFragment.skyViewModel.navigateTo(NavigationTarget.ForceNavigateBack)
        }
    }
}
