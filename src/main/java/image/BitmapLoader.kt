@file:JvmName("BitmapLoader")

package image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import kotlin.math.max

/**
 * Worked example: 4000x3000 with reqSize 1000 gives half 2000; the loop stops at 3, since 2000/3
 * is 666. The step is one, not a power of two.
 */
fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqSize: Int
): Int {
    val (height: Int, width: Int) = options.run { outHeight to outWidth }
    var inSampleSize = 1

    if (max(height, width) > reqSize) {
        val half: Int = max(height, width) / 2

        // Raise the sample size one step at a time while half of the longer side
        // divided by it still reaches the requested size.
        while (half / inSampleSize >= reqSize) {
            inSampleSize++
        }
    }

    return inSampleSize
}

fun Context.decodeSampledBitmap(
        fileUri: Uri,
        reqSize: Int
): Bitmap? {
    // First decode with inJustDecodeBounds=true to check dimensions
    return BitmapFactory.Options().run {
        // This pass only fills outWidth and outHeight and does not allocate a bitmap.
        inJustDecodeBounds = true

        contentResolver.openInputStream(fileUri)?.use {
            BitmapFactory.decodeStream(it, null, this)
        }

        // Calculate inSampleSize
        val options = BitmapFactory.Options()
        options.inSampleSize = calculateInSampleSize(this, reqSize)
        options.inPurgeable = true

        // The first stream was consumed by the bounds pass, so a fresh one is opened.
        contentResolver.openInputStream(fileUri).use {
            BitmapFactory.decodeStream(it, null, options)
        }
    }
}
