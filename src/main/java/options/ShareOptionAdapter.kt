/*
 * Lists the share options through DiffUtil. Rows are matched by option type, and a matched row is
 * rebound only when its item is no longer equal to the old one. Each bind sets the item and the
 * listener on the row's data binding and applies them at once.
 */
package options

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.share.binding.ShareItemBinding
import app.share.option.ShareOptionListener
import com.mirator.skychanger.R
import app.share.option.ShareOptionItem

/**
 * Shows the share options; a tap reaches the listener through the item binding.
 */
class ShareOptionAdapter(private val listener: ShareOptionListener) :
    ListAdapter<ShareOptionItem, ShareOptionAdapter.ViewHolder>(DiffCallback) {

    class ViewHolder(val binding: ShareItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ShareItemBinding>(
            LayoutInflater.from(parent.context), R.layout.item_share_option, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setItem(getItem(position))
        holder.binding.setListener(listener)
        // Applies the bindings now instead of on the next frame, so a recycled row never briefly
        // shows the option it held before.
        holder.binding.executePendingBindings()
    }

    private object DiffCallback : DiffUtil.ItemCallback<ShareOptionItem>() {
        /**
         * Rows are matched by type, so a changed item of the same type updates its row in place
         * instead of being removed and added again.
         */
        override fun areItemsTheSame(oldItem: ShareOptionItem, newItem: ShareOptionItem) =
            oldItem.type == newItem.type

        override fun areContentsTheSame(oldItem: ShareOptionItem, newItem: ShareOptionItem) =
            oldItem == newItem
    }
}
