package app.dispatch2

import ai.prinolix.solmevia.ui.SkyFragment
import app.fragment.base.DiscardDialogFragment
import navigation.NavigationTarget

/**
 * Leaving the editor: with an edit on screen the user is asked first whether to drop it; leaving
 * resets the editor, which closes it.
 */
class DiscardEditHandler(private val fragment: SkyFragment) : (NavigationTarget) -> Unit {
    override fun invoke(target: NavigationTarget) {
        when (target) {
            NavigationTarget.ShowWarningDialog ->
                DiscardDialogFragment { discard -> if (discard) fragment.featureViewModel.requestReset() }
                    .show(fragment.childFragmentManager, "DiscardEditDialog")
            NavigationTarget.ForceNavigateBack -> fragment.featureViewModel.requestReset()
        }
    }
}
