/*
 * Navigates from the fragment's nav host by tag. The tag "fix" opens the adjustment destination
 * through a fixed action, and any other tag is passed as the argument of ActionToSkyFeature.
 */
package app.dispatch2

import ai.prinolix.solmevia.ui.SkyFragment
import directions.ActionToSkyFeature
import androidx.navigation.ActionOnlyNavDirections
import com.mirator.skychanger.R

class NavigateToTagFunction(
    private val fragment: SkyFragment,
    private val tag: String
) : () -> Unit {
    override fun invoke() {
        val navHostFragment = fragment.navHostFragment
        if (tag != "fix") {
            navHostFragment.navController.navigate(ActionToSkyFeature(tag))
        } else {
            navHostFragment.navController
                .navigate(ActionOnlyNavDirections(R.id.action_to_adjustment))
        }
    }

}
