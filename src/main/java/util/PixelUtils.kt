package util

import kotlin.math.roundToInt

object PixelUtils {

    /**
     * The whole downscale factor nearest to scale, at least 1: 2.4 gives 2, 2.5 gives 3.
     */
    fun roundToScale(scale: Float): Int = maxOf(1, scale.roundToInt())
}
