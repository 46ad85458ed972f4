/*
 * Drives a list of sky or tone items: it loads the list for the chosen feature off the main thread
 * and, on a tap, either downloads the item's asset or marks the item selected. The view model is
 * its own download listener, so onStart, onFinished and onError each refetch the list and repost
 * it with that item's applied flag changed. On a successful download it also posts a selection
 * carrying the local asset and syncs the item's metadata in the repository. The download callbacks
 * return early until loadFeatures has set selectedFeature. All results are posted to LiveData
 * wrapped in Event from background coroutines.
 */
package ai.prinolix.solmevia.ui.features.sky

import app.ui.adapter.SelectionAdapter
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.AssetItemState
import app.model.Status
import download.AssetResolver
import download.DownloadFactory
import download.DownloadManager
import download.DownloadRequest
import download.Downloader
import skymapping.SkyEffectsMapper
import app.core.throttle.Event
import filtermapping.FilterEffectsMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.effect.metadata.SkyMetadata
import app.effect.metadata.ToneMetadata
import effects.EffectRepository
import selection.ItemSelection
import selection.SelectionStatus
import app.sky.coroutines.getSkies
import app.secrets.StringConstants
import java.io.File

/**
 * Acts as both the adapter's selection listener and the download manager's listener, so taps and
 * download progress both end in the same list and selection LiveData.
 */
class SkyFeatureViewModel(
    featureName: String,
    val repository: EffectRepository,
    val skyToEffectMapper: SkyEffectsMapper,
    val filterToEffectMapper: FilterEffectsMapper,
    private val assistedDownloadManagerFactory: DownloadFactory<AssetItemState>,
    private val assistedLocalAssetFactory: AssetResolver
) : ViewModel(), SelectionAdapter.SelectionListener, DownloadManager.DownloadListener<AssetItemState> {

    /**
     * Every post carries a full, freshly fetched list rather than a patch of the previous one.
     */
    internal val itemsLiveData = MutableLiveData<Event<List<AssetItemState>>>()
    val items: LiveData<Event<List<AssetItemState>>> = itemsLiveData


    private val selectionLiveData = MutableLiveData<ItemSelection>()
    val selection: LiveData<ItemSelection> = selectionLiveData


    /**
     * Created with this view model as listener, so every download it runs reports back through
     * onStart, onFinished and onError.
     */
    private var downloadManager = assistedDownloadManagerFactory.create(this)

    private val messageLiveData = MutableLiveData<Event<String>>()
    val message: LiveData<Event<String>> = messageLiveData

    /**
     * Read by every callback; while it is null, the download callbacks post nothing and onSelect
     * posts nothing for local items.
     */
    var selectedFeature: String? = null

    private var initialLoad: Boolean = true

    /**
     * Shows the list of the given feature ("sky" or "tone"). Called with the fragment's argument
     * each time its view is created, so a new view gets the current list again.
     */
    fun loadFeatures(feature: String) {
        // Set before launching so that callbacks which arrive later refetch this feature's list.
        selectedFeature = feature
        viewModelScope.launch(Dispatchers.Default) {
            itemsLiveData.postValue(Event(fetchFeatures(feature)))
        }
    }

    override fun onFinished(success: Boolean, data: DownloadRequest<AssetItemState>) {
        // Captured once, so the whole callback works on one feature even if loadFeatures changes
        // it meanwhile.
        val selectedFeature = selectedFeature ?: return
        viewModelScope.launch(Dispatchers.Default) {

            val items = fetchFeatures(selectedFeature)
            // With selected = false, any existing selection stays as it is and only the downloaded
            // item's applied flag is cleared.
            itemsLiveData.postValue(Event(updateSelection(items, data.data,
                selected = false, applied = false
            )))

            Log.d(
                "BackdropFeatureViewModel",
                "onDownloadSuccess: ${data.data.asset.category}"
            )

            if (success) {
                val item = data.data
                val localPath = data.localAsset
                // Chooses the branch by the current feature, not by the item's type; any other
                // feature name posts no selection.
                when (selectedFeature) {

                    "sky" -> {
                        // Throws ClassCastException inside the coroutine if the item's source is
                        // not SkyMetadata.
                        val source = item.asset.source as SkyMetadata
                        selectionLiveData.postValue(ItemSelection(
                            item, SelectionStatus.Sky(
                                localPath,
                                source.blend,
                                source.is3d
                            )
                        ))

                        // Launched separately, so the metadata sync runs on its own after the
                        // selection has been posted.
                        viewModelScope.launch(Dispatchers.Default) {
                            repository.syncSkyMetadata(item)
                        }
                    }

                    "tone" -> {
                        // Fails early when the item does not carry tone metadata
                        item.asset.source as ToneMetadata
                        // A tone selection carries only the local asset; no blend or 3D values are
                        // passed on.
                        selectionLiveData.postValue(ItemSelection(
                            item, SelectionStatus.Tone(
                                localPath
                            )
                        ))

                        viewModelScope.launch(Dispatchers.Default) {
                            repository.syncToneMetadata(item)
                        }
                    }

                }

            }


        }
    }


    override fun onError(data: DownloadRequest<AssetItemState>, exception: Exception?) {
        val selectedFeature = selectedFeature ?: return
        exception?.printStackTrace()
        // A message is posted only when the exception and its message are both non-null; the list
        // is refreshed either way.
        exception?.message?.let { messageLiveData.postValue(Event(it)) }
        viewModelScope.launch(Dispatchers.Default) {
            val items = fetchFeatures(selectedFeature)
            itemsLiveData.postValue(
                Event(updateSelection(items, data.data, selected = false, applied = false))
            )
        }
    }


    override fun onStart(data: DownloadRequest<AssetItemState>) {
        val selectedFeature = selectedFeature ?: return
        viewModelScope.launch(Dispatchers.Default) {

            val items = fetchFeatures(selectedFeature)
            // applied = true is set when a download starts; onFinished and onError set it back to
            // false.
            itemsLiveData.postValue(
                Event(updateSelection(items, data.data, selected = false, applied = true)))
        }


    }

    override fun onSelect(featureItem: AssetItemState) {
        viewModelScope.launch(Dispatchers.Default) {
            // Items that are neither Remote nor Cached are already usable, so they go to the
            // selection branch below without any download.
            when (featureItem.state) {
                // Download item if it's not available on disk
                Status.Remote, Status.Cached -> {

                    // An item type other than "sky" or "tone" ends the coroutine with no request
                    // and no list update.
                    val assetName = when (featureItem.asset.type) {
                        "sky" -> (featureItem.asset.source as SkyMetadata).asset

                        "tone" -> (featureItem.asset.source as ToneMetadata).asset

                        else -> return@launch
                    }

                    val folder = when (featureItem.asset.type) {
                        "sky" -> StringConstants.skyRemotePath

                        "tone" -> StringConstants.toneRemotePath

                        else -> return@launch
                    }

                    // For example, id "12" and asset "a.jpg" give skyRemotePath + "/12/a.jpg" on
                    // Android.
                    val remoteAssetPath = folder + File.separator + featureItem.asset.id +
                            File.separator + assetName

                    // The local folder always starts with "sky", whatever the type; for example,
                    // type "tone" and id "12" give "sky/tone/12" on Android.
                    val localFolder = "sky" + File.separator + featureItem.asset.type +
                            File.separator + featureItem.asset.id

                    // Create download request
                    val downloadRequest = DownloadRequest(
                        data = featureItem,
                        remotePath = remoteAssetPath,
                        localAsset = assistedLocalAssetFactory.resolve(localFolder, assetName)
                    )

                    // Start download operation unless one for the same path is already queued
                    val manager = downloadManager
                    // A cancelled manager scope would launch nothing, so a new IO scope replaces
                    // it first.
                    if (!manager.scope.isActive) {
                        manager.scope = CoroutineScope(Dispatchers.IO)
                    }
                    // Set even when a matching task already exists, so the newest tap's request
                    // becomes the current one.
                    manager.currentRequest = downloadRequest
                    // Duplicates are detected by this path alone, so a second tap on the same
                    // asset does not start another task.
                    val existing = manager.tasks.firstOrNull {
                        it.request.remotePath == downloadRequest.remotePath
                    }
                    if (existing == null) {
                        val task = Downloader(manager.apiClient, downloadRequest, manager)
                        // The task is added before it is launched, so later taps on the same asset
                        // find it through the path check above.
                        manager.tasks.add(task)
                        manager.scope.launch { task.download() }
                    }
                }
                else -> {
                    // Get selected feature
                    val selectedFeature = selectedFeature ?: return@launch

                    // For a ready item, the tap marks it selected and clears every other selected
                    // item in one new list.
                    val items = fetchFeatures(selectedFeature)
                    itemsLiveData.postValue(
                        Event(updateSelection(items, featureItem, selected = true, applied = false)))


                    // No local asset is attached because the item needs no download.
                    val selectionStatus = SelectionStatus.None
                    selectionLiveData.postValue(ItemSelection(featureItem, selectionStatus))


                }
            }
        }
    }

    companion object {

        /**
         * Sets selected and applied on the item whose id and category both match, and clears
         * selection elsewhere only when selected is true. For example, with A selected and B
         * passed with selected = true, B becomes selected and A is cleared. With selected = false,
         * only B's applied flag changes, and only when applied is non-null.
         */
        internal fun updateSelection(
            items: List<AssetItemState>,
            selectedItem: AssetItemState,
            selected: Boolean,
            applied: Boolean?
        ) = items.map { item ->
            if (item.asset.id == selectedItem.asset.id
                && item.asset.category == selectedItem.asset.category) {

                // selected is OR-ed with the old value, so a call with selected = false never
                // deselects the matched item.
                item.copy(
                    selected = selected || item.selected,
                    applied = applied ?: item.applied
                )
            } else if (item.selected && selected) {
                item.copy(selected = false)
            } else item
        }


        /**
         * getSkies runs on the IO dispatcher, so callers on Default or Main do not block on the
         * fetch.
         */
        private suspend fun SkyFeatureViewModel.fetchFeatures(featureName: String) =
            withContext(Dispatchers.IO) { getSkies(featureName) }


    }
}
