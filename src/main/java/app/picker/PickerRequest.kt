/*
 * Options for a media picker query, defaulting to images, a "Recents" album label and pages of 50,
 * with size and duration limits null by default.
 */
package app.picker

import media.MediaType

class PickerRequest(
    val mimeType: MediaType = MediaType.IMAGE,
    val recentsAlbumName: String = "Recents",
    val pageSize: Int = 50,
    val maxImageSize: Long? = null,
    val maxVideoDuration: Int? = null,
    val minVideoDuration: Int? = null,
)
