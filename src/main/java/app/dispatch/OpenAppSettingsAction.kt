/*
 * Opens the system app-details settings screen for this app's own package. The intent goes through
 * the fragment's galleryLauncher instead of startActivity.
 */
package app.dispatch

import ai.prinolix.editor.home.ui.container.HomeContainerFragment
import android.content.Intent
import android.net.Uri
import android.provider.Settings

class OpenAppSettingsAction(private val fragment: HomeContainerFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The package scheme with a null fragment builds a package:<name> URI for the app's own
        // package.
        intent.data = Uri.fromParts("package", fragment.requireContext().packageName, null)
        fragment.galleryLauncher.launch(intent)
    }
}
