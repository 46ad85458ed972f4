package app.touch

import android.graphics.PointF
import android.view.MotionEvent

fun firstPointer(event: MotionEvent) = PointF(event.getX(0), event.getY(0))

/**
 * Throws IllegalArgumentException when the event holds a single pointer.
 */
fun secondPointer(event: MotionEvent) = PointF(event.getX(1), event.getY(1))
