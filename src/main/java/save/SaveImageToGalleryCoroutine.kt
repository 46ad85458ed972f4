/*
 * Decodes the image at imagePath and saves it into the shared pictures collection under a
 * subfolder named after the app, returning the MediaStore uri of the new entry. The work is
 * synchronous: invoke ignores the scope and simply calls run, so the object can be passed as a
 * suspending block that takes a CoroutineScope. On Android Q and later the image is inserted as a
 * pending MediaStore row, written through the content resolver and then published. On older
 * versions it is written as a plain file and registered with MediaStore afterwards. A failed
 * decode or a failed insert throws.
 */
package save

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.mirator.skychanger.R
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.io.FileOutputStream
import media.ImageFormat

class SaveImageToGalleryCoroutine(
    private val context: Context,
    val imagePath: String,
    private val format: ImageFormat
) : suspend (CoroutineScope) -> Uri {

    /**
     * run does not suspend, so the save happens on the thread or dispatcher the caller invokes
     * this on.
     */
    override suspend fun invoke(scope: CoroutineScope): Uri = run()

    fun run(): Uri {
        val appName = context.getString(R.string.app_name)

        // Decode the bitmap from the specified path.
        val bitmap = BitmapFactory.decodeFile(imagePath) ?: throw Exception("Failed to save image.")

        val timestamp = System.currentTimeMillis()
        // The millisecond timestamp makes each name unique unless two saves happen in the same
        // millisecond.
        val fileName = "${appName}_$timestamp.${format.extension}"

        var uri: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Scoped storage: insert the image through MediaStore.
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, format.mimeType)
                put(
                    MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES
                            + "/" + appName
                )
                // While IS_PENDING is set, other apps cannot see the new row; it is cleared only
                // after the bytes are written.
                put(MediaStore.MediaColumns.IS_PENDING, true)
            }
            val insertedUri = context.contentResolver
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                ?: throw Exception("Failed to save image.")

            // Write data to the Uri.
            val compressFormat =
                if (format == ImageFormat.PNG) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
            context.contentResolver.openOutputStream(insertedUri).use {
                // JPEG uses quality 100, its highest setting; PNG is lossless and ignores the
                // quality value.
                bitmap.compress(compressFormat, 100, it)
            }

            // Finish writing to the file.
            values.put(MediaStore.MediaColumns.IS_PENDING, false)
            // The same values are sent again with IS_PENDING now false, which publishes the
            // finished image.
            context.contentResolver.update(insertedUri, values, null, null)

            uri = insertedUri
        } else {
            // Before scoped storage, the image is written directly into Pictures/appName on shared
            // storage, and the directory is created first if it is missing.
            val directory = File(
                "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)}" +
                        "${File.separator}$appName"
            )
            if (!directory.exists()) {
                directory.mkdirs()
            }

            // Write data to the file.
            val file = File(directory, fileName)
            val compressFormat =
                if (format == ImageFormat.PNG) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
            FileOutputStream(file).use {
                bitmap.compress(compressFormat, 100, it)
            }

            // Include the file into gallery.
            val values = ContentValues()
            values.put(MediaStore.Images.Media.MIME_TYPE, format.mimeType)
            // DATA points MediaStore at the file already written, so the insert indexes that file
            // rather than creating new content.
            values.put(MediaStore.Images.Media.DATA, file.absolutePath)

            uri = context.contentResolver
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                ?: throw Exception("Failed to save image.")
        }

        return uri
    }
}
