/*
 * Holds angle state for a rotation gesture and a listener for its begin, update and end events.
 * calculateAngle gives the negated direction from one point to another, in degrees.
 */
package rotation

import android.graphics.PointF
import kotlin.math.atan2

class RotationGestureDetector(
        val listener: RotationGestureListener
) {
    var initialAngle: Float = 0f
    var currentAngle: Float = 0f
    var lastAngle: Float = initialAngle
    var firstPoint = PointF()
    var state: Int = 0

    interface RotationGestureListener {
        fun onRotate(detector: RotationGestureDetector)
        fun onRotationBegin(detector: RotationGestureDetector)
        fun onRotationEnd(detector: RotationGestureDetector)
    }

    fun calculateAngle(start: PointF, end: PointF): Float {
        val angle = atan2(
                (end.y - start.y).toDouble(),
                (end.x - start.x).toDouble()
        )
        // Negating flips screen y-down angles: a point straight below gives atan2(1, 0) = 90°,
        // which is returned as -90.
        return -Math.toDegrees(angle).toFloat()
    }
}
