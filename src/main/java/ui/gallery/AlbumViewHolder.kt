/*
 * Holds a row's AlbumItemBinding so the adapter can rebind its views.
 */
package ui.gallery

import androidx.recyclerview.widget.RecyclerView
import app.binding.AlbumItemBinding

class AlbumViewHolder(val binding: AlbumItemBinding) : RecyclerView.ViewHolder(
    binding.root
)
