/*
 * When the device is online, posts a "sky" string event to the feature view model; offline, it
 * shows the fragment's exit dialog instead.
 */
package app.dispatch2

import ai.prinolix.solmevia.ui.SkyFragment
import util.NetworkChecker

class PermissionCheckAction(val fragment: SkyFragment) : Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        if (NetworkChecker.isOnline(fragment.requireContext())) {
            fragment.featureViewModel.stringEvents.value = app.core.throttle.Event("sky")
        } else {
            fragment.showExitDialog()
        }
    }
}
