package picker

import android.content.Context
import capability.BitmapCapture
import render.BackgroundRenderer
import render.FinalRenderer
import skypack.SkyPackInfo

/**
 * What a sky editor renders with: the on-screen renderer, the full-size renderer and the mask's
 * undo history. memory is the device memory (MB) that bounds the working size.
 */
class MediaPicker(context: Context, memory: Int, val packInfo: SkyPackInfo) {
    val backgroundRenderer = BackgroundRenderer(context, memory)
    val finalRenderer = FinalRenderer(backgroundRenderer)
    val bitmapCapture = BitmapCapture()
}
