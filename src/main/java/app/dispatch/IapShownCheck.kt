/*
 * Takes a nullable IAP-shown flag and stores it on the editor view model. When the flag is false
 * and the device is connected, remote config and a stored preference decide whether to raise
 * showIapEvent.
 */
package app.dispatch

import ai.prinolix.editor.home.ui.container.HomeContainerFragment
import app.core.throttle.Event
import com.google.firebase.remoteconfig.ktx.get
import util.isConnected
import app.rating.putPreference

class IapShownCheck(private val fragment: HomeContainerFragment) : (Boolean?) -> Unit {
    override fun invoke(isShown: Boolean?) {
        // A null value returns early, so isIapAllowed keeps its previous value.
        if (isShown == null) return

        fragment.editorViewModel.isIapAllowed.value = isShown

        if (!isShown && isConnected(fragment.requireContext())) {
            val showOnAppStart = fragment.remoteConfig.remoteConfig[
                "always_show_iap_on_start"
            ].asBoolean()

            if (showOnAppStart) {
                val prefs = fragment.photoStudioPrefs.prefs
                val isIapShown = prefs.getBoolean("is_iap_shown", false)
                // The flag is written before it is tested. Only the first pass that reaches this
                // point reads false and posts the event; every later pass reads true.
                prefs.putPreference("is_iap_shown", true)
                if (!isIapShown)
                    fragment.homeContainerViewModel.showIapEvent.value = Event(Unit)
            }
        }
    }

}
