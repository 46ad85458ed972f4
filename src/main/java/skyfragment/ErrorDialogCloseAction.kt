package skyfragment

import ai.prinolix.solmevia.ui.SkyFragment
import navigation.NavigationTarget

/**
 * Closing the error dialog leaves the editor.
 */
class ErrorDialogCloseAction(private val fragment: SkyFragment) : () -> Unit {
    override fun invoke() {
        fragment.skyViewModel.navigateTo(NavigationTarget.ForceNavigateBack)
    }
}
