/*
 * Sends each new list to the fragment's adapter, with a FlagTask that is told whether the adapter
 * was empty before this list arrived.
 */
package app.dispatch2

import ai.prinolix.solmevia.ui.SkyFragment
import app.compare.FlagTask
import app.model.AssetItemState

class FeatureListAdapterObserver(
    private val fragment: SkyFragment
) : (List<AssetItemState>) -> Unit {
    override fun invoke(items: List<AssetItemState>) {
        val isEmptyList =
            fragment.adapter.itemCount == 0
        // The item count is read before submitList, because the count after the call would reflect
        // the new list.
        fragment.adapter.submitList(
            items,
            FlagTask(isEmptyList, fragment)
        )
    }
}
