/*
 * Sets item margins in a RecyclerView by row type, reading each dimension from resources on every
 * call and truncating it to whole pixels.
 */
package app.ui.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mirator.skychanger.R
import app.model.AssetItemType

class SpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect,
                                view: View,
                                parent: RecyclerView,
                                state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // No adapter position, such as during removal, keeps the superclass's empty insets.
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        val topMargin = view.resources.getDimension(R.dimen.item_top_margin).toInt()
        val bottomMargin = view.resources.getDimension(R.dimen.item_bottom_margin).toInt()
        val horizontalMargin = view.resources.getDimension(R.dimen.item_horizontal_margin).toInt()

        val adapter = parent.adapter
        // Maps the view type back through AssetItemType ordinals; with no adapter it returns
        // early, and types without a branch keep zero insets.
        when (AssetItemType.values()[adapter?.getItemViewType(position) ?: return]) {
            // Asset rows get only vertical margins.
            AssetItemType.Asset -> {
                outRect.top = topMargin
                outRect.bottom = bottomMargin
                outRect.left = 0
                outRect.right = 0
            }
            // StartAsset gets double margin on the left and single on the right, e.g. a 12 px
            // margin gives 24 left and 12 right.
            AssetItemType.StartAsset -> {
                outRect.top = topMargin
                outRect.bottom = bottomMargin
                outRect.left = horizontalMargin * 2
                outRect.right = view.resources.getDimension(R.dimen.item_horizontal_margin).toInt()
            }
            AssetItemType.EndAsset -> {
                outRect.top = topMargin
                outRect.bottom = bottomMargin
                outRect.left = 0
                outRect.right = horizontalMargin
            }
            AssetItemType.Header -> {
                outRect.top = topMargin
                outRect.bottom = bottomMargin
                outRect.left = horizontalMargin
                outRect.right = 0
            }
            // Option cards are spaced on every side, so two neighbouring cards end up twice
            // item_options_spacing apart.
            AssetItemType.OptionCard -> {
                val itemsSpacing = view.resources.getDimension(R.dimen.item_options_spacing).toInt()
                outRect.top = itemsSpacing
                outRect.bottom = itemsSpacing
                outRect.left = itemsSpacing
                outRect.right = itemsSpacing
            }
            else -> {}
        }
    }
}
