package app.zoom

/**
 * Zoom and scroll of the picture; scroll is in normalized device units (the view spans 2).
 */
interface ZoomController {

    val scale: Float

    var isGesturesEnabled: Boolean

    fun scrollX(): Float

    fun scrollY(): Float
}
