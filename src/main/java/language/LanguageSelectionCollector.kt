/*
 * Navigates through action_to_home whenever navigateToHome emits true; false values are ignored.
 */
package language

import androidx.navigation.ActionOnlyNavDirections
import com.mirator.skychanger.R
import com.mirator.skychanger.ui.language.LanguageFragment
import util.navigate

suspend fun LanguageFragment.collectLanguageSelection() {
    viewModel.navigateToHome.collect { navigateToHome ->
        if (navigateToHome) {
            navigate(ActionOnlyNavDirections(R.id.action_to_home))
        }
    }
}
