/*
 * Loads albums by name and streams each result to an AlbumsCollector, which keeps the current
 * selection. If no album is selected yet, the recents album name from the repository options is
 * used. A SecurityException becomes an error result.
 */
package app.gallery

import ai.prinolix.editor.home.ui.gallery.GalleryViewModel
import android.util.Log
import model.AlbumItem
import models.Resource as AlbumsResult

class GalleryInitCoroutine {
    suspend fun initializeGallery(viewModel: GalleryViewModel) {
        with(viewModel) {
            try {
                val albumsFlow = albumRepository.getAllAlbumsByName()
                val selectedAlbumName = selectedAlbum.value?.name ?: albumRepository.getOptions()!!.recentsAlbumName
                Log.d("GalleryViewModel", "selectedAlbumName: $selectedAlbumName")
                // collect suspends until the flow completes, and each emission is handled by the
                // collector.
                albumsFlow.collect(AlbumsCollector(this, selectedAlbumName))
            } catch (exception: SecurityException) {
                // The error goes through the same two steps as a normal result: it is stored
                // first, then passed to onAlbumSelected.
                val failure = AlbumsResult.Error<List<AlbumItem>>(exception.message)
                albums.value = failure
                onAlbumSelected(failure)
            }

        }
    }
}
