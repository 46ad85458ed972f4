package app.dispatch

import ai.prinolix.editor.home.ui.container.HomeContainerFragment
import app.ads.extract
import app.core.throttle.Event
import app.remote.config.BooleanConfigValue
import util.isConnected
import app.util.put

class IapShownCheck(private val fragment: HomeContainerFragment) : (Boolean?) -> Unit {
    override fun invoke(isShown: Boolean?) {
        // A null value leaves isIapAllowed untouched.
        if (isShown == null) return

        fragment.editorViewModel.isIapAllowed.value = isShown

        if (!isShown && isConnected(fragment.requireContext())) {
            val showOnAppStart = extract<BooleanConfigValue>(
                fragment.remoteConfig.remoteConfig,
                "always_show_iap_on_start"
            ).value

            if (showOnAppStart) {
                val prefs = fragment.galleryPreferences.prefs
                val isIapShown = prefs.getBoolean("is_iap_shown", false)
                // Set true before the old value is checked, so the event fires only on the first
                // qualifying call for this prefs store.
                prefs.put("is_iap_shown", true)
                if (!isIapShown)
                    fragment.homeContainerViewModel.showIapEvent.value = Event(Unit)
            }
        }
    }

}
