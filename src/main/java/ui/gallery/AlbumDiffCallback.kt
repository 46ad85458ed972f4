/*
 * Compares album rows for DiffUtil. The same album means an equal id and name. Its contents count
 * as unchanged only if the photo count and selection also match.
 */
package ui.gallery

import androidx.recyclerview.widget.DiffUtil
import model.AlbumItem

object AlbumDiffCallback : DiffUtil.ItemCallback<AlbumItem>() {
    override fun areItemsTheSame(oldItem: AlbumItem, newItem: AlbumItem): Boolean {
        return sameAlbum(oldItem, newItem)
    }

    override fun areContentsTheSame(oldItem: AlbumItem, newItem: AlbumItem): Boolean {
        return sameAlbum(
            oldItem, newItem
        ) && oldItem.album.photos.size == newItem.album.photos.size && oldItem.selected == newItem.selected
    }

    fun sameAlbum(oldItem: AlbumItem, newItem: AlbumItem): Boolean {
        // Renaming an album makes DiffUtil treat it as a different item.
        return oldItem.album.id == newItem.album.id && oldItem.album.name == newItem.album.name
    }
}
