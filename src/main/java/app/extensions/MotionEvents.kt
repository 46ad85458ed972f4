package app.extensions

import android.graphics.PointF
import android.view.MotionEvent

/**
 * The event's position as a new point.
 */
val MotionEvent.pointF: PointF
    get() = PointF(x, y)
