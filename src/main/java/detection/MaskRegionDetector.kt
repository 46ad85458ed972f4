package detection

import android.graphics.Bitmap
import android.graphics.Color

/**
 * Finds the marked region of a mask: pixels whose red channel is at least half on.
 */
object MaskRegionDetector {

    /**
     * Throws IllegalStateException when bitmap can't be scanned.
     */
    fun ensureValid(bitmap: Bitmap) {
        check(!bitmap.isRecycled && bitmap.width > 0 && bitmap.height > 0) { "Invalid mask bitmap" }
    }

    /**
     * The bounds of the marked region as left, top, width and height; throws
     * IllegalArgumentException when nothing is marked.
     */
    fun detect(bitmap: Bitmap): IntArray {
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        var left = width
        var top = height
        var right = -1
        var bottom = -1
        for (y in 0 until height) {
            for (x in 0 until width) {
                if (Color.red(pixels[y * width + x]) >= 128) {
                    if (x < left) left = x
                    if (x > right) right = x
                    if (y < top) top = y
                    if (y > bottom) bottom = y
                }
            }
        }
        require(right >= 0) { "No marked region" }
        return intArrayOf(left, top, right - left + 1, bottom - top + 1)
    }
}
