/*
 * Compares photo rows for DiffUtil. A row is the same photo when both uri and id match, and only a
 * change of selected state counts as changed content.
 */
package ui.gallery

import androidx.recyclerview.widget.DiffUtil
import model.Photo

object ExtendedMediaDiffCallback : DiffUtil.ItemCallback<Photo>() {
    override fun areItemsTheSame(oldItem: Photo, newItem: Photo): Boolean {
        return sameMedia(oldItem, newItem)
    }

    override fun areContentsTheSame(oldItem: Photo, newItem: Photo): Boolean {
        return sameMedia(oldItem, newItem) && oldItem.selected == newItem.selected
    }

    fun sameMedia(oldItem: Photo, newItem: Photo): Boolean {
        return oldItem.uri == newItem.uri && oldItem.id == newItem.id
    }
}
