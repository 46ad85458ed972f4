package app.effect

import android.graphics.Bitmap

/**
 * Interface for a listener that receives [Bitmap] data.
 */
interface BitmapListener {

    fun onStrokeStarted(mask: Bitmap)

    fun onStrokeFinished(mask: Bitmap)
}
