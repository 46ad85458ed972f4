/*
 * Keeps a row's MediaItemBinding and sets its photo click listener once at creation, not on every
 * bind.
 */
package ui.gallery

import androidx.recyclerview.widget.RecyclerView
import databinding.MediaItemBinding
import listeners.PhotoListener

class MediaViewHolder(
    val binding: MediaItemBinding, clickListener: PhotoListener
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.photoListener = clickListener
    }
}
