/*
 * Navigates to the premium destination, passing the origin string; does nothing while the
 * activity's nav controller is null.
 */
package app.base

import ai.prinolix.editor.feature.FeatureActivity
import util.NavigationUtils

internal class PremiumOriginHandler(private val activity: FeatureActivity) : (String) -> Unit {
    override fun invoke(origin: String) {
        activity.navController?.let {
            NavigationUtils.navigate(it, FeatureToPremium(origin = origin))
        }
    }
}
