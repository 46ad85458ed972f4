package texture

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * An image that the render graph loads into a GL texture.
 */
sealed class Texture {

    abstract fun toBitmap(): Bitmap

    /**
     * A copy whose longer side (or width, with adjustWidth) is maxSide; never upscaled.
     */
    fun toBitmap(maxSide: Int, mutable: Boolean = false, adjustWidth: Boolean = false): Bitmap {
        val bitmap = toBitmap()
        val side = if (adjustWidth) bitmap.width else max(bitmap.width, bitmap.height)
        val scale = minOf(1f, maxSide / side.toFloat())
        val scaled = Bitmap.createScaledBitmap(
            bitmap,
            max(1, (bitmap.width * scale).roundToInt()),
            max(1, (bitmap.height * scale).roundToInt()),
            true
        )
        return if (mutable && (scaled === bitmap || !scaled.isMutable)) scaled.copy(Bitmap.Config.ARGB_8888, true) else scaled
    }

    open class BitmapTexture(val bitmap: Bitmap) : Texture() {
        override fun toBitmap() = bitmap
    }

    /**
     * An image the editor changes in place (the sky mask); the brush paints into its bitmap.
     */
    class ImageResource(bitmap: Bitmap) : BitmapTexture(bitmap)

    /**
     * A decoded image; memory is the device memory class that limits its working size.
     */
    class FromBitmap(val context: Context, val memory: Int, bitmap: Bitmap) : BitmapTexture(bitmap)

    /**
     * A blank image of the given size, used where an input is required but nothing is chosen.
     */
    class Blank(val width: Int, val height: Int, val config: Bitmap.Config) :
        BitmapTexture(Bitmap.createBitmap(max(1, width), max(1, height), config))

    /**
     * An image behind a content uri; no context is at hand to read it.
     */
    class ContentTexture(val uri: Uri) : Texture() {
        override fun toBitmap(): Bitmap = throw NullPointerException("context")
    }

    class ResourceTexture(val context: Context, val resource: Int) : Texture() {
        override fun toBitmap(): Bitmap = BitmapFactory.decodeResource(context.resources, resource)
    }
}
