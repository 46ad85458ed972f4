/*
 * Reads an image's EXIF orientation and rotates the bitmap to match. correctOrientation maps the
 * orientation tag to 90, 180 or 270 degrees and passes the bitmap to rotateBitmap. Any other
 * orientation, a stream that cannot be opened, or any exception returns the input bitmap
 * unchanged.
 */
@file:JvmName("ExifRotator")

package image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import androidx.exifinterface.media.ExifInterface

fun rotateBitmap(
        bitmap: Bitmap,
        degrees: Int
): Bitmap {
    val matrix = Matrix().apply {
        postRotate(degrees.toFloat())
    }

    return Bitmap.createBitmap(
            bitmap,
            0, 0,
            bitmap.width, bitmap.height,
            matrix,
            true
    ).also {
        // The source bitmap is recycled, so callers must use only the returned one.
        bitmap.recycle()
    }
}

fun Context.correctOrientation(
        bitmap: Bitmap,
        selectedImage: Uri
): Bitmap = try {
    contentResolver.openInputStream(selectedImage)?.use { stream ->
        val exif = if (Build.VERSION.SDK_INT > 23) {
            ExifInterface(stream)
        }
        else {
            // Up to SDK 23 the tags are read from the Uri's path rather than from the open stream.
            ExifInterface(selectedImage.path!!)
        }

        val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotateBitmap(bitmap, 90)
            ExifInterface.ORIENTATION_ROTATE_180 -> rotateBitmap(bitmap, 180)
            ExifInterface.ORIENTATION_ROTATE_270 -> rotateBitmap(bitmap, 270)
            else -> bitmap
        }
    } ?: bitmap
}
catch (ex: Exception) {
    ex.printStackTrace()
    bitmap
}
