package listener

import ai.prinolix.tutorial.ui.VideoRecyclerView
import androidx.recyclerview.widget.RecyclerView

/**
 * Picks the video to play each time the list comes to rest; at the end of the list the last one.
 */
class VideoScrollListener(private val videoRecyclerView: VideoRecyclerView) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            videoRecyclerView.playVideo(!recyclerView.canScrollVertically(1))
        }
    }
}
