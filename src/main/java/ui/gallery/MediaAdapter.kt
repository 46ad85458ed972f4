/*
 * Lists photos in a RecyclerView using MediaItemBinding rows. The listener is given to each holder
 * when it is created, each bind sets only the photo, and MediaDiffCallback drives list updates.
 */
package ui.gallery

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.MediaItemBinding
import listeners.PhotoListener
import model.Photo
import util.getInflater

class MediaAdapter(private val listener: PhotoListener) :
    ListAdapter<Photo, RecyclerView.ViewHolder>(MediaDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MediaViewHolder(
            MediaItemBinding.inflate(parent.getInflater(), parent, false), listener
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as MediaViewHolder) {
            binding.setPhoto(getItem(position))
            // Binds immediately so a recycled row never shows the previous photo.
            binding.executePendingBindings()
        }
    }
}
