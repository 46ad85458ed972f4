/*
 * Asks the fragment's sky view model to navigate to the warning dialog target.
 */
package app.dispatch2

import ai.prinolix.solmevia.ui.SkyFragment
import navigation.NavigationTarget

class ShowWarningDialogAction(val fragment: SkyFragment) {
    fun run() {
        fragment.skyViewModel.navigateTo(NavigationTarget.ShowWarningDialog)
    }
}
