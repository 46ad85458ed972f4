package bitmaps

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Writes this bitmap as a JPEG into the cache folder under name (replacing an earlier file) and
 * returns the file.
 */
@Throws(IOException::class)
fun Bitmap.saveToFile(context: Context, name: String): File {
    val file = File(context.cacheDir, name)
    FileOutputStream(file).use { out ->
        if (!compress(Bitmap.CompressFormat.JPEG, 95, out)) throw IOException("Could not encode $name")
    }
    return file
}
