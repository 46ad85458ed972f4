/*
 * Contract for a source of local photos, fallback photos and the picker request.
 */
package app.gallery2

import app.picker.PickerRequest
import model.Photo

interface AlbumDataSource {
    fun getLocalItems(): List<Photo>
    fun getDefaultItems(): List<Photo>
    fun getOptions(): PickerRequest?
}
