package save

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Environment
import com.mirator.skychanger.R
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class SaveImageAsPdfCoroutine(
    private val context: Context,
    private val imagePath: String,
    private val outputUri: Uri?
) : suspend (CoroutineScope) -> Uri {

    override suspend fun invoke(scope: CoroutineScope): Uri = run()

    /**
     * Draws the decoded image onto a one-page PDF and writes it to outputUri, or to a Documents
     * file when it is null. Returns the uri written to. Throws if the image cannot be decoded or
     * the PDF cannot be written.
     */
    fun run(): Uri {
        val appName = context.getString(R.string.app_name)
        val timestamp = System.currentTimeMillis()
        // Only used when outputUri is null.
        val fileName = "${appName}_$timestamp.pdf"

        // Process the image.
        val bitmap = BitmapFactory.decodeFile(imagePath) ?: throw Exception("Failed to save image.")

        // Generate the pdf document.
        val document = PdfDocument()
        // The page takes the bitmap's width and height, so a 1080x1920 image fills a 1080x1920
        // page when drawn at the origin without scaling.
        val pageInfo = PdfDocument.PageInfo.Builder(bitmap.width, bitmap.height, 1).create()
        val page = document.startPage(pageInfo)

        // Draw the page content.
        val canvas = page.canvas
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        document.finishPage(page)

        // Without a target uri, fall back to a file in the public documents directory.
        val uri = outputUri ?: run {
            val directory =
                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString())
            if (!directory.exists()) {
                directory.mkdirs()
            }

            val file = File(directory, fileName)
            Uri.fromFile(file)
        }

        // Write document on the file stream.
        try {
            context.contentResolver.openAssetFileDescriptor(uri, "w")?.use { stream ->
                document.writeTo(FileOutputStream(stream.fileDescriptor))
            }
        } catch (e: IOException) {
            e.printStackTrace()
            throw e
        } finally {
            // Closed only after writeTo, which needs the document still open.
            document.close()
        }
        return uri
    }
}
