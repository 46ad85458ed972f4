/*
 * After a failed download, obtains the category list from cache or repository and posts it to
 * itemsLiveData as an Event, with the failed item marked neither selected nor applied.
 */
package app.sky.coroutines

import ai.prinolix.solmevia.ui.features.sky.SkyFeatureViewModel
import ai.prinolix.solmevia.ui.features.sky.SkyFeatureViewModel.Companion.updateSelection
import app.model.AssetItemState
import app.core.throttle.Event
import download.DownloadRequest

suspend fun SkyFeatureViewModel.onDownloadFailure(
    categoryTag: String,
    download: DownloadRequest<AssetItemState>
) {
    val categoryList = getSkies(categoryTag)

    // Updating data item state.
    itemsLiveData.value = Event(updateSelection(
        items = categoryList,
        selectedItem = download.data,
        selected = false,
        applied = false
    ))
}
