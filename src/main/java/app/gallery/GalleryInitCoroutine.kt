package app.gallery

import ai.prinolix.editor.home.ui.gallery.GalleryViewModel
import android.util.Log
import media.AlbumItem
import media.AlbumsResult

class GalleryInitCoroutine {
    suspend fun initializeGallery(viewModel: GalleryViewModel) {
        with(viewModel) {
            try {
                val albumsFlow = mediaRepository.loadAlbums()
                // Keeps the current selection across reloads and falls back to the default album's
                // name.
                val selectedAlbumName = selectedAlbum.value?.name ?: mediaRepository.defaultAlbum().name
                Log.d("GalleryViewModel", "selectedAlbumName: $selectedAlbumName")
                albumsFlow.collect(AlbumsCollector(this, selectedAlbumName))
            } catch (exception: SecurityException) {
                val failure = AlbumsResult.Failure<List<AlbumItem>>()
                albums.value = failure
                onMediaLoaded(failure)
            }

        }
    }
}
