package listener

import ai.prinolix.tutorial.ui.VideoRecyclerView
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Registered for the list's children. The player view is never attached to an item (playVideo
 * finds no BaseViewHolder), so an item coming or going needs nothing.
 */
class VideoAttachStateListener(videoRecyclerView: VideoRecyclerView) :
    RecyclerView.OnChildAttachStateChangeListener {
    override fun onChildViewAttachedToWindow(view: View) {
    }

    override fun onChildViewDetachedFromWindow(view: View) {
    }
}
