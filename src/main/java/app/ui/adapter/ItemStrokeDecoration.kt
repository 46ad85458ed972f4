/*
 * Gives Asset and EndAsset rows a left inset of item_none_stroke_width, truncated to whole pixels;
 * other rows keep the empty insets set by the superclass.
 */
package app.ui.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mirator.skychanger.R
import app.model.AssetItemType

class ItemStrokeDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)
        // Rows with no adapter position, such as ones being removed, get no inset.
        if (position == RecyclerView.NO_POSITION) return
        // The view type is matched against enum ordinals, as SelectionAdapter reports them.
        when (parent.adapter?.getItemViewType(position)) {
            AssetItemType.Asset.ordinal -> {
                val stroke =  view.resources.getDimension(R.dimen.item_none_stroke_width).toInt()
                outRect.left = stroke
            }
            AssetItemType.EndAsset.ordinal -> {
                val stroke = view.resources.getDimension(R.dimen.item_none_stroke_width).toInt()
                outRect.left = stroke
            }
        }
    }
}
