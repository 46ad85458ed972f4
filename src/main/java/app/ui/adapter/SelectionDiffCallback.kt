/*
 * Tells DiffUtil that two rows are the same item when type and asset id match, and unchanged only
 * when index, column, row and the asset itself are all equal.
 */
package app.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import app.model.AssetItemState

class SelectionDiffCallback : DiffUtil.ItemCallback<AssetItemState>() {

    override fun areItemsTheSame(oldItem: AssetItemState, newItem: AssetItemState): Boolean =
        oldItem.type == newItem.type
        && oldItem.asset.id == newItem.asset.id

    override fun areContentsTheSame(oldItem: AssetItemState, newItem: AssetItemState): Boolean =
        oldItem.index == newItem.index
        && oldItem.column == newItem.column
        && oldItem.row == newItem.row
        && oldItem.asset == newItem.asset
}
