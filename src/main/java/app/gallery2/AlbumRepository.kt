/*
 * Exposes the picker request and a Flow of albums keyed by name, wrapped in Resource states.
 */
package app.gallery2

import app.picker.PickerRequest
import kotlinx.coroutines.flow.Flow
import model.Album
import models.Resource

interface AlbumRepository {
    fun getOptions(): PickerRequest?
    fun getAllAlbumsByName(): Flow<Resource<Map<String, Album>>>
}
