/*
 * Holds an integer width and height with ratio helpers and a downscale that fits the longer side
 * within a memory-based resolution cap.
 */
package app.geometry

import app.gl.ResolutionPicker
import kotlin.math.max

data class Size(
    val width: Int,
    val height: Int
) {

    /**
     * Height is divided by width; a zero width gives Infinity or NaN instead of throwing.
     */
    fun aspectRatio() = height / width.toFloat()

    fun inverseAspectRatio() = width / height.toFloat()

    fun longerSide() = max(width, height)

    fun shrinkBy(memory: Int): Size {
        // The scale is at least 1, so sizes already within the cap stay unchanged; for example,
        // 4000x3000 with a cap of 2000 gives a scale of 2 and a size of 2000x1500.
        val safeScale = max(1f, longerSide() / ResolutionPicker.maxResolutionFor(memory).toFloat())

        return Size(
            (width / safeScale).toInt(),
            (height / safeScale).toInt()
        )
    }
}
