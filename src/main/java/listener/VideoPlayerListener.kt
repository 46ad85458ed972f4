package listener

import ai.prinolix.tutorial.ui.VideoRecyclerView
import com.google.android.exoplayer2.Player

/**
 * Registered with the list's player; its events need no handling here (Player.Listener's
 * defaults).
 */
class VideoPlayerListener(videoRecyclerView: VideoRecyclerView) : Player.Listener
