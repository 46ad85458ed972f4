package skyfeature

import ai.prinolix.solmevia.ui.features.sky.SkyFeatureFragment
import app.model.AssetItemState

/** Shows a newly loaded sky or tone list in the fragment's list. */
class ItemsHandler(private val fragment: SkyFeatureFragment) : (List<AssetItemState>) -> Unit {
    override fun invoke(items: List<AssetItemState>) = fragment.listAdapter.submitList(items)
}
