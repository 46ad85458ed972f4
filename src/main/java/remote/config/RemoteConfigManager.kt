/*
 * Creates the Firebase Remote Config instance on construction and applies empty settings. It
 * registers defaults that turn every ad placement flag on, then starts a fetch-and-activate whose
 * completion FetchCompleteListener handles.
 */
package remote.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

class RemoteConfigManager {
    val remoteConfig: FirebaseRemoteConfig
    private val defaults =
        mapOf(
            "show_app_open_ad" to true,
            "show_interstitial_on_media_open" to true,
            "show_interstitial_over_feature_item_selection" to true,
            "show_native_on_language" to true,
            "show_native_on_processing" to true,
            "show_rewarded_on_save_edit" to true,
        )

    init {
        remoteConfig = FirebaseRemoteConfig.getInstance()

        val configSettings = remoteConfigSettings {
        }

        remoteConfig.setConfigSettingsAsync(configSettings)
        // These values apply until fetched values are activated, and they stay in effect if the
        // fetch fails.
        remoteConfig.setDefaultsAsync(defaults)
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(
                FetchCompleteListener(remoteConfig)
            )
    }
}
