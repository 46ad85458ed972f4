/*
 * Lists photos in a RecyclerView. Each new row inflates a PhotoItemBinding and gets the click
 * listener once. Each bind sets only the photo, and ExtendedMediaDiffCallback decides what
 * changed.
 */
package ui.gallery

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.PhotoItemBinding
import listeners.PhotoListener
import model.Photo
import util.getInflater

class ExtendedMediaAdapter(private val listener: PhotoListener) :
    ListAdapter<Photo, RecyclerView.ViewHolder>(ExtendedMediaDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ExtendedMediaViewHolder(
            PhotoItemBinding.inflate(
                parent.getInflater(), parent, false
            ), listener
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as ExtendedMediaViewHolder) {
            binding.setPhoto(getItem(position))
            // Runs the bindings at once so a recycled row does not show the previous photo.
            binding.executePendingBindings()
        }
    }
}
