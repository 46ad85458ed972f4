/*
 * Puts the same margin on every side of each icon, so neighbouring icons end up two margins apart
 * and the list edges get one.
 */
package options

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mirator.skychanger.R

/**
 * Spaces the share option icons evenly.
 */
class ShareOptionDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val margin = view.resources.getDimensionPixelSize(R.dimen.share_list_item_margin_top)
        outRect.set(margin, margin, margin, margin)
    }
}
