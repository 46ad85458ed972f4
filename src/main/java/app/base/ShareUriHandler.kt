/*
 * Navigates to the share destination with the given content Uri; does nothing while the activity's
 * nav controller is null.
 */
package app.base

import ai.prinolix.editor.feature.FeatureActivity
import android.net.Uri
import util.NavigationUtils

internal class ShareUriHandler(private val activity: FeatureActivity) : (Uri) -> Unit {
    override fun invoke(contentUri: Uri) {
        activity.navController?.let {
            NavigationUtils.navigate(it, FeatureToShare(contentUri))
        }
    }
}
