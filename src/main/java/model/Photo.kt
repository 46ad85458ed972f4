package model

import android.net.Uri

/**
 * One image or video of the device's media store, or one of the bundled demo images.
 * [isSelected] marks the photo the user tapped in the gallery.
 */
data class Photo(
    @JvmField val uri: Uri,
    val path: String,
    val name: String,
    val bucketName: String,
    val size: Long,
    val dateModified: Long,
    val duration: Long,
    val width: Int,
    val height: Int,
    val isSelected: Boolean = false
) {
    /** The file path: one media file is one photo. */
    val id: String get() = path

    /** [isSelected] under the names the adapters and the cell bindings read. */
    val selected: Boolean get() = isSelected
    val isHighlighted: Boolean get() = isSelected
}
