/*
 * Builds a save dialog with a dismiss callback bound to this fragment, keeps it on the fragment,
 * and shows it.
 */
package app.dispatch2

import ai.prinolix.solmevia.ui.SkyFragment
import app.fragment.base.SaveDialogFragment

class SaveDialogShower(val fragment: SkyFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.apply {
            saveDialog = SaveDialogFragment(DialogDismissCallback(this))
            saveDialog?.show(childFragmentManager, "SaveEditDialog")
        }
    }
}
