package imaging

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import options.ScaleOptions

/**
 * Resizing and saving of bitmaps; the aspect ratio is always kept.
 */
object BitmapScaler {

    /**
     * Scales bitmap up or down so that it fits inside width x height.
     */
    @JvmStatic
    fun scale(bitmap: Bitmap, width: Int, height: Int): Bitmap {
        val factor = min(width / bitmap.width.toFloat(), height / bitmap.height.toFloat())
        return Bitmap.createScaledBitmap(
            bitmap,
            max(1, (bitmap.width * factor).roundToInt()),
            max(1, (bitmap.height * factor).roundToInt()),
            true
        )
    }

    /**
     * Like scale, but never enlarges: a bitmap that already fits is returned as it is.
     */
    @JvmStatic
    fun scaleDown(bitmap: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap =
        if (bitmap.width <= maxWidth && bitmap.height <= maxHeight) bitmap else scale(bitmap, maxWidth, maxHeight)

    /**
     * Writes bitmap to path as a JPEG, creating the folder it goes in.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun save(bitmap: Bitmap, path: String) {
        val file = File(path)
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { out ->
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) throw IOException("Could not encode $path")
        }
    }

    /**
     * A bitmap to be reduced to the bounds of options.
     */
    class BitmapRequest(val context: Context, private val source: Bitmap, val options: ScaleOptions) {

        fun getBitmap(): Bitmap = scaleDown(source, options.maxWidth, options.maxHeight)
    }
}
