package app.gl.gesture

import app.gesture.GestureListener
import app.zoom.ZoomController

/**
 * A gesture attached to a shader's mvpMatrix: it moves, zooms and turns what the shader draws.
 */
interface GestureHandle : GestureListener, ZoomController {

    fun moveTo(x: Float, y: Float)

    fun currentY(): Float
}
