package app.effect

import android.graphics.Bitmap

/**
 * Interface for a listener that receives [Bitmap] data.
 */
interface BitmapListener {

    fun onBitmapLoaded(bits: Bitmap)

    fun onBitmapUpdated(bits: Bitmap)
}
