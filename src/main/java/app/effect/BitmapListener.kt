package app.effect

import android.graphics.Bitmap

/**
 * Hears of the brush's strokes on the sky mask: when one starts changing it and when it is done.
 */
interface BitmapListener {

    fun onStrokeStarted(mask: Bitmap)

    fun onStrokeFinished(mask: Bitmap)
}
