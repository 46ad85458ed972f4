/*
 * Holds the gallery screen's state as LiveData: the albums resource, the selected album, the
 * default items, the selected album's items, the preview URI and one-shot events for the fragment.
 * Choosing an album resets the preview and the default items and shows that album's items.
 * Choosing an item marks it in both item lists and previews it. errorMessage is derived from
 * albums, and loadAlbums hands the loading to GalleryInitCoroutine in viewModelScope.
 */
package ai.prinolix.editor.home.ui.gallery

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.gallery.GalleryInitCoroutine
import app.gallery2.AlbumRepository
import app.gallery2.AlbumDataSource as MediaProvider
import app.core.throttle.Event
import kotlinx.coroutines.launch
import listeners.PhotoListener as MediaSelectionListener
import model.Album
import model.AlbumItem
import model.Photo as MediaItem
import models.Resource
import models.dataOrNull
import app.premium.PremiumChecker
import javax.inject.Inject

/**
 * Holds the gallery screen state: albums, the selected album and the media selection.
 */
@HiltViewModel
class GalleryViewModel @Inject constructor(
    val albumRepository: AlbumRepository,
    premiumChecker: PremiumChecker,
    private val mediaProvider: MediaProvider
) : ViewModel(), MediaSelectionListener {

    /**
     * Set synchronously when an item is chosen and posted back to null when an album is chosen.
     */
    private val _galleryPreviewImageUri = MutableLiveData<Uri?>(null)
    val galleryPreviewImageUri: MutableLiveData<Uri?> get() = _galleryPreviewImageUri

    private val loadingState = MutableLiveData<Boolean>()

    private val _albums = MutableLiveData<Resource<List<AlbumItem>>>()
    val albums: MutableLiveData<Resource<List<AlbumItem>>> get() = _albums

    private val _selectedAlbum = MutableLiveData<Album?>()
    val selectedAlbum: LiveData<Album?> get() = _selectedAlbum

    /**
     * Starts with the provider's default items, so the grid has content before any album loads.
     */
    private val _items = MutableLiveData<List<MediaItem>>(mediaProvider.getDefaultItems())
    val items: LiveData<List<MediaItem>> get() = _items

    /**
     * Becomes null when onAlbumSelected finds no selected album.
     */
    private val _selectedItems = MutableLiveData<List<MediaItem>?>(emptyList())
    val selectedItems: LiveData<List<MediaItem>?> get() = _selectedItems

    /**
     * Error yields its message, and an empty Success yields a fixed text; loading or a non-empty
     * list yields null.
     */
    private val errorMessage: LiveData<String?> = Transformations.map(albums) { resource ->
        when {
            resource is Resource.Error -> resource.message
            resource is Resource.Success && resource.data.isEmpty() -> "No media files found"
            else -> null
        }
    }

    private val _openResultEvent = MutableLiveData<Event<Uri>>()
    val openResultEvent: MutableLiveData<Event<Uri>> get() = _openResultEvent

    /** The camera's saved photo (TaskResultHandler posts it); the fragment returns it like a pick. */
    @JvmField
    val capturedImage = MutableLiveData<Event<Uri>>()

    private val _removeAdsEvent = MutableLiveData<Event<Boolean>>()
    val removeAdsEvent: MutableLiveData<Event<Boolean>> get() = _removeAdsEvent

    /** Marks [item] as selected and clears the selection of every other entry. */
    private fun markSelected(list: List<MediaItem>, item: MediaItem): List<MediaItem> =
        list.map { entry ->
            when {
                entry.id == item.id -> entry.copy(isSelected = true)
                entry.isSelected -> entry.copy(isSelected = false)
                else -> entry
            }
        }

    /**
     * The preview uses value, so it must run on the main thread and changes immediately, while
     * both lists are posted and applied later.
     */
    override fun onItemSelected(item: MediaItem) {
        _galleryPreviewImageUri.value = item.uri
        // Built from fresh default items rather than the current list, so earlier marks among the
        // defaults do not carry over.
        _items.postValue(markSelected(mediaProvider.getDefaultItems(), item))
        // If the selection list is null, it stays null.
        _selectedItems.postValue(selectedItems.value?.let { markSelected(it, item) })
    }

    fun onAlbumSelected(state: Resource<List<AlbumItem>>) {
        // Takes the first AlbumItem flagged selected; if the albums are not loaded or none is
        // flagged, the album is null.
        val album = state.dataOrNull()?.firstOrNull { it.isSelected }?.album
        _selectedAlbum.postValue(album)
        _selectedItems.postValue(album?.items)
        _items.postValue(mediaProvider.getDefaultItems())
        _galleryPreviewImageUri.postValue(null)
    }

    fun loadAlbums() {
        // The repository queries on IO; the results are set here on the main thread. It runs again
        // each time the view is created, keeping the selected album.
        viewModelScope.launch {
            GalleryInitCoroutine().initializeGallery(this@GalleryViewModel)
        }
    }
}
