/*
 * Shows album items in a RecyclerView. Each row inflates an AlbumItemBinding and is bound to the
 * album and the shared listener. AlbumDiffCallback decides which rows change when a new list is
 * submitted.
 */
package ui.gallery

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.AlbumItemBinding
import listeners.AlbumListener
import model.AlbumItem
import util.getInflater

class AlbumAdapter(private val listener: AlbumListener) :
    ListAdapter<AlbumItem, RecyclerView.ViewHolder>(AlbumDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AlbumViewHolder(
            AlbumItemBinding.inflate(
                parent.getInflater(), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as AlbumViewHolder) {
            binding.setAlbum(getItem(position))
            binding.setAlbumListener(listener)
            // Runs the bindings at once so a recycled row never shows the previous album.
            binding.executePendingBindings()
        }
    }
}
