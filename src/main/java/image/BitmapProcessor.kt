package image

import android.content.Context
import android.graphics.Bitmap
import app.geometry.Size
import texture.Texture

/**
 * Brings images to the editor's working size, which the device's memory (MB) bounds, as textures
 * the editor may change in place. width and height are those of the last image processed.
 */
class BitmapProcessor(private val context: Context, private val memory: Int) {

    var width = 0
        private set
    var height = 0
        private set

    fun process(bitmap: Bitmap): Texture {
        val size = Size(bitmap.width, bitmap.height).shrinkBy(memory)
        val scaled = if (size.width == bitmap.width && size.height == bitmap.height) bitmap
        else Bitmap.createScaledBitmap(bitmap, size.width, size.height, true)
        width = size.width
        height = size.height
        return Texture.ImageResource(scaled.copy(Bitmap.Config.ARGB_8888, true))
    }
}
