/*
 * Keeps a row's PhotoItemBinding and sets its click listener once at creation, not on each bind.
 */
package ui.gallery

import androidx.recyclerview.widget.RecyclerView
import app.binding.PhotoItemBinding
import listeners.PhotoListener

class ExtendedMediaViewHolder(
    val binding: PhotoItemBinding, clickListener: PhotoListener
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.photoListener = clickListener
    }
}
