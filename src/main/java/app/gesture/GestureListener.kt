package app.gesture

/**
 * Receives the view's gestures: translation in normalized device units, rotation in degrees.
 */
interface GestureListener {

    val scale: Float

    val translationX: Float

    val translationY: Float

    /**
     * True when one finger moves the content; otherwise scrolling pans the zoomed view.
     */
    val isSinglePointer: Boolean

    fun onDrag(dx: Float, dy: Float, pointerCount: Int)

    fun onScale(factor: Float)

    fun onRotate(angle: Float)

    fun translateTo(x: Float, y: Float)

    fun zoomTo(scale: Float)
}
