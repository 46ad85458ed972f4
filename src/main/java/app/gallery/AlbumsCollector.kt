/*
 * Collects album results and marks the entry whose key equals the given name as selected. It
 * stores the mapped result in the view model, then passes the same result to onAlbumSelected.
 */
package app.gallery

import ai.prinolix.editor.home.ui.gallery.GalleryViewModel
import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import media.mapItems
import model.Album
import model.AlbumItem
import models.Resource as AlbumsResult

class AlbumsCollector(private val viewModel: GalleryViewModel, private val selectedName: String) :
    FlowCollector<AlbumsResult<Map<String, Album>>> {
    override suspend fun emit(value: AlbumsResult<Map<String, Album>>) {
        with(viewModel){
            // Mark the album whose key matches the selected name
            value.mapItems { it.map { (key, value) -> AlbumItem(value, key == selectedName) } }.let {
                Log.d("GalleryViewModel", "Albums: $it")
                // The stored value and the argument to onAlbumSelected are the same object.
                albums.value = it
                onAlbumSelected(it)
            }
        }
    }

}
