package skyfeature

import ai.prinolix.solmevia.ui.features.sky.SkyFeatureFragment
import ai.prinolix.solmevia.ui.features.sky.SkyFeatureViewModel
import state.SelectionState

/** Marks the sky or tone that the editor holds as the selected item of this list. */
class SelectionStateHandler(private val fragment: SkyFeatureFragment) : (SelectionState) -> Unit {
    override fun invoke(state: SelectionState) {
        val items = fragment.listAdapter.currentList
        val chosen = listOfNotNull(state.sky?.selection, state.tone?.selection).firstOrNull { chosen ->
            items.any { it.asset.id == chosen.asset.id && it.asset.category == chosen.asset.category }
        } ?: return
        fragment.listAdapter.submitList(
            SkyFeatureViewModel.updateSelection(items, chosen, selected = true, applied = null))
    }
}
