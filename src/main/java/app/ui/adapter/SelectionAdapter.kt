/*
 * Shows AssetItemState values as data-bound rows. getItemViewType returns the item's type ordinal,
 * onCreateViewHolder turns it back into an AssetItemType to inflate the binding, and
 * onBindViewHolder sets the item and the listener on it; list changes go through
 * SelectionDiffCallback.
 */
package app.ui.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.AssetItemState
import app.model.AssetItemType

class SelectionAdapter constructor(
    private val listener: SelectionListener
) : ListAdapter<AssetItemState, SelectionAdapter.SelectionViewHolder>(SelectionDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return item.type.ordinal
    }

    override fun onBindViewHolder(holder: SelectionViewHolder, position: Int) {
        val item = getItem(position)
        // data binding variable ids of the item and the listener
        holder.binding.setVariable(11, item)
        holder.binding.setVariable(20, listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectionViewHolder {
        // A view type outside AssetItemType.values() throws here, so view types must come from
        // getItemViewType.
        return SelectionViewHolder(AssetItemType.values()[viewType].inflate(parent))
    }

    interface SelectionListener {
        fun onSelect(item: AssetItemState)
    }

    inner class SelectionViewHolder(val binding: ViewDataBinding)
        : RecyclerView.ViewHolder(binding.root)
}
