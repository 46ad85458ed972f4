package app.dispatch2

import ai.prinolix.solmevia.ui.SkyFragment
import dialogs.ActionDialog
import store.StoreLauncher

/**
 * The action dialog's rate button before saving: the rating is marked shown, the store opens, and
 * the save goes on as it does when the dialog is dismissed.
 */
internal class RatingHandler(
    private val fragment: SkyFragment,
    private val runner: Function0<Unit>
) : ActionDialog.Listener {

    override fun onAction() {
        fragment.ratingPrompt.markRatingShown()
        StoreLauncher.openStore(fragment.requireContext())
        runner.invoke()
    }
}
