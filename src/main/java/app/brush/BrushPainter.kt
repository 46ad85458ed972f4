/*
 * Contract for a touch brush: start or pause it, pick a mode, feed it stroke events and resize it.
 */
package app.brush

import android.view.MotionEvent
import app.geometry.Size

interface BrushPainter {

    fun setMode(mode: BrushMode)

    val isPaused: Boolean

    fun pause()

    fun start()

    fun startStroke(event: MotionEvent)

    fun moveStroke(event: MotionEvent)

    fun endStroke()

    fun updateLayout(layoutSize: Size)
}
