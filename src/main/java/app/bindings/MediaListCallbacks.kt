package app.bindings

import kotlin.jvm.internal.Ref
import listener.MediaItemListener

/**
 * Commit callback of the gallery's media list: runs once [adapter]'s new list is on screen and
 * tells [listener] (the gallery screen) that the list was refreshed.
 */
class MediaListCallback(
    val adapter: Ref.ObjectRef<*>,
    private val listener: MediaItemListener?,
    val kind: Int
) : Runnable {
    override fun run() {
        listener?.onRefresh()
    }
}

/** The same for the album's photo grid. */
class ExtendedMediaListCallback(
    val adapter: Ref.ObjectRef<*>,
    private val listener: MediaItemListener?,
    val kind: Int
) : Runnable {
    override fun run() {
        listener?.onRefresh()
    }
}
