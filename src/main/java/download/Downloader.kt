/*
 * Fetches one request's remote file into its AssetFile path and reports the outcome through a
 * Callback. download skips the network and calls onComplete when needsDownload is false. Otherwise
 * it calls onStart, fetches the body, streams it to disk with writeToDisk, then calls onComplete
 * or onError. Exceptions thrown along the way are caught and reported through onError rather than
 * propagating.
 */
package download

import android.util.Log
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.withContext
import app.network.ApiService
import kotlinx.coroutines.Dispatchers

class Downloader<T>(
    val apiClient: ApiService,
    val request: DownloadRequest<T>,
    val callback: Callback<T>
) {
    interface Callback<T> {
        fun onStart(request: DownloadRequest<T>)
        fun onError(data: DownloadRequest<T>, e: Exception?)
        fun onComplete(request: DownloadRequest<T>)
    }

    suspend fun download() = withContext(Dispatchers.IO) {
        try {
            // needsDownload can throw IOException from the asset listing; that lands in the
            // generic Exception catch.
            if (!request.localAsset.needsDownload()) {
                callback.onComplete(request)
                return@withContext
            } else {
                callback.onStart(request)
                val response = apiClient.downloadFile(request.remotePath)
                // A null body throws here and is reported through the Exception catch.
                val body = response.body()!!
                if (writeToDisk(body, request.localAsset.filePath)) {
                    callback.onComplete(request)
                    return@withContext
                } else {
                    val errorString = "Unable to save: ${request.remotePath}"
                    Log.e("Downloader", errorString)
                    callback.onError(request, Exception(errorString))
                    return@withContext
                }
            }
        } catch (ex: InterruptedException) {
            ex.printStackTrace()
            callback.onError(request, ex)
        } catch (ex: ExecutionException) {
            ex.printStackTrace()
            callback.onError(request, ex)
        } catch (ex: CancellationException) {
            ex.printStackTrace()
            callback.onError(request, ex)
        } catch (ex: Exception) {
            ex.printStackTrace()
            callback.onError(request, ex)
        }
    }

    private fun writeToDisk(body: ResponseBody, filePath: String): Boolean = try {
        Log.d("Downloader", "writeToDisk($filePath) ")
        val sourceFile = File(filePath)

        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            // Copies in 4096-byte chunks; contentLength is only logged and may be -1 when the
            // length is unknown.
            val fileReader = ByteArray(4096)
            val fileSize = body.contentLength()
            var fileSizeDownloaded: Long = 0
            inputStream = body.byteStream()
            // Opening the stream truncates any existing file at filePath.
            outputStream = FileOutputStream(sourceFile)
            while (true) {
                val read = inputStream.read(fileReader)
                if (read == -1) break
                outputStream.write(fileReader, 0, read)
                fileSizeDownloaded += read
                Log.d("Downloader", "file download: $fileSizeDownloaded of $fileSize")
            }
            outputStream.flush()
            // A write counts as saved only when the stream reaches end of input and the flush
            // succeeds.
            true
        } catch (e: IOException) {
            Log.d("Downloader", "read crash ${e.message}")
            // A partial file would pass needsDownload's existence check, so it is removed.
            sourceFile.delete()
            false
        } finally {
            inputStream?.close()
            outputStream?.close()
        }
    } catch (e: IOException) {
        Log.d("Downloader", "extract crash")
        false
    }
}
