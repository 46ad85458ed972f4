package ai.prinolix.tutorial.ui

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.util.Log
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ai.prinolix.tutorial.ui.cache.VideoCache

import listener.VideoAttachStateListener
import listener.VideoPlayerListener
import listener.VideoScrollListener

import model.TutorialObject

import viewholder.BaseViewHolder

import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource

/**
 * Plays one item at a time by moving the single playerView into the chosen item.
 */
class VideoRecyclerView : RecyclerView {
    private var tutorialObjects: List<TutorialObject> = emptyList()
    /**
     * -1 means no item is selected; playVideo also resets it to -1 when the child's tag is not a
     * BaseViewHolder.
     */
    private var playingPosition = -1

    private lateinit var appContext: Context

    /**
     * Screen size in pixels, read once in init; a later rotation does not update these.
     */
    private var screenWidth = 0
    private var screenHeight = 0

    private var playerView: PlayerView? = null

    /**
     * Whether the player view is attached to an item.
     */
    private var isPlayerAttached = false

    private var player: SimpleExoPlayer? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    private fun init(context: Context) {
        // The application context outlives this view, so holding it does not keep the activity
        // alive.
        appContext = context.applicationContext

        val wm = (getContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        val display: Display = wm.defaultDisplay
        val point = Point()
        display.getSize(point)
        screenWidth = point.x
        screenHeight = point.y

        playerView = PlayerView(context).apply {
            setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM)
        }

        // Same VideoCache instance that DownloadManagerHolder hands to its download manager, so
        // downloads and playback share one cache.
        val cache = VideoCache.getInstance(context.applicationContext).cache
        val dataSourceFactory = DefaultHttpDataSource.Factory()
        val cacheFactory = CacheDataSource.Factory()
        cacheFactory.apply {
            setCache(cache)
            setUpstreamDataSourceFactory(dataSourceFactory)
            // No write sink: playback only reads the cache, the downloads fill it.
            setCacheWriteDataSinkFactory(null)
        }
        val mediaSourceFactory = ProgressiveMediaSource.Factory(cacheFactory, DefaultExtractorsFactory())
        // configure the player builder with the cached media source factory and build it
        val playerBuilder = SimpleExoPlayer.Builder(context.applicationContext)
        playerBuilder.setMediaSourceFactory(mediaSourceFactory)
        player = playerBuilder.build()

        playerView?.setUseController(false)
        playerView?.setPlayer(player)

        addOnScrollListener(VideoScrollListener(this))

        addOnChildAttachStateChangeListener(VideoAttachStateListener(this))

        player?.addListener(VideoPlayerListener(this))

    }

    /**
     * Visible height in pixels of the item at activePosition, 0 when that item has no laid-out
     * child.
     */
    private fun getVisibleSurfaceHeight(activePosition: Int) : Int {
        // Adapter position to child index, e.g. first visible 3 and activePosition 4 give child 1.
        val at = activePosition - (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        Log.d("VideoPlayerRecyclerView", "getVisibleVideoSurfaceHeight: at: $at")
        val itemView: View? = getChildAt(at)

        itemView?.let {
            val location = IntArray(2)
            it.getLocationInWindow(location)

            if (location[1] < 0) {
                return location[1] + screenWidth
            } else {
                // e.g. screenHeight 1920 and top at 1500 give 420 visible.
                return screenHeight - location[1]
            }
        } ?: return 0 //view is not visible
    }

    /**
     * Picks the item to play: the more visible of the first two visible items,
     * or the last item when [isEndOfList] is set.
     */
    fun playVideo(isEndOfList: Boolean) {

        var targetPosition: Int

        if (!isEndOfList) {
            val startPosition: Int = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            var endPosition: Int = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

            //consider at most the item right after the start position
            if (endPosition - startPosition > 1) {
                // e.g. visible range 5..8 compares only 5 and 6.
                endPosition = startPosition + 1
            }

            //no visible items yet
            if (startPosition < 0 || endPosition < 0) {
                return
            }

            //with two candidates, take the one with the larger visible surface
            targetPosition = if (startPosition != endPosition) {
                val startPositionVideoHeight: Int = getVisibleSurfaceHeight(startPosition)
                val endPositionVideoHeight: Int = getVisibleSurfaceHeight(endPosition)

                // Ties go to endPosition.
                if (startPositionVideoHeight > endPositionVideoHeight) {
                    startPosition
                } else {
                    endPosition
                }
            } else {
                startPosition
            }
        } else {
            //play the last video if the user see the last tutorial
            targetPosition = tutorialObjects.size - 1
        }

        Log.d("VideoPlayerRecyclerView", "playVideo: target position: $targetPosition")

        // Same item already selected. With an empty list at end of list the target is -1, which
        // equals the idle value and returns here.
        if (targetPosition == playingPosition) return

        //set the position of the list item that is set to play
        playingPosition = targetPosition

        val currentPlayerView = playerView ?: return
        currentPlayerView.visibility = View.INVISIBLE // hide the player

        //remove the player view from its previous parent
        detachPlayerView(playerView)

        val currentPosition: Int = targetPosition - (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        // When the target has no laid-out child, playingPosition stays updated, so a later call
        // for the same position returns early.
        val child = getChildAt(currentPosition) ?: return
        val holder = child.tag

        if (holder is BaseViewHolder<*>) {

            throw NullPointerException()
        } else {
            // Reset so the next call tries this position again.
            playingPosition = -1
            return
        }
    }

    /**
     * Does nothing when the view has no ViewGroup parent; isPlayerAttached is cleared only after
     * an actual removal.
     */
    private fun detachPlayerView(playerView: PlayerView?) {
        val group: ViewGroup = playerView?.parent as? ViewGroup ?: return

        val index = group.indexOfChild(playerView)

        if(index >= 0) {
            group.removeViewAt(index)
            isPlayerAttached = false
        }
    }

    /**
     * Leaving the screen, or its view being recreated, detaches the list: the player's decoders
     * and playback thread are released then.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        player?.release()
    }

    /**
     * Stores the list reference without copying; only its size is read, for the end-of-list
     * target.
     */
    fun setTutorialObjects(mediaObjects: List<TutorialObject>) {
        this.tutorialObjects = mediaObjects
    }

    companion object {
        private const val FIRST_INDEX = 0
    }
}
