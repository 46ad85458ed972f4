/*
 * Resolves an image either to a bundled asset or to a file under a local directory, and creates
 * the file's parent directories on construction. Both decode and needsDownload check the asset
 * listing first, so a bundled copy wins over anything on disk.
 */
package download

import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.IOException
import java.io.InputStream

class AssetFile(
    private val assetManager: AssetManager,
    val assetPath: String,
    val assetFileName: String,
    directory: String
) {
    val filePath: String

    init {
        // Example: directory "/data/files", assetPath "img" and name "a.png" split into "",
        // "data", "files", "img", "a.png". The leading empty part becomes the root "/", which
        // gives filePath "/data/files/img/a.png".
        val dirs = "$directory${File.separator}$assetPath${File.separator}$assetFileName".split(File.separator)

        // Creates every parent directory of the target file, one level at a time
        var aggregatedPath = ""
        for (dir in dirs.dropLast(1)) {
            aggregatedPath = if (aggregatedPath.isEmpty()) dir.ifEmpty { File.separator } else File(aggregatedPath, dir).path
            // Throws if a level is not already a directory and cannot be created.
            File(aggregatedPath).let { it.isDirectory || it.mkdir() } || throw IOException("error creating directory")
        }
        filePath = "$aggregatedPath${File.separator}${dirs.last()}"
    }

    fun decode(config: Bitmap.Config): Bitmap? {
        val options = BitmapFactory.Options().apply {
            inPreferredConfig = config
        }

        return if (assetManager.list(assetPath)?.contains(assetFileName) == true) {
            var inputStream: InputStream? = null
            try {
                inputStream = assetManager.open("$assetPath${File.separator}$assetFileName")
                BitmapFactory.decodeStream(inputStream, null, options)
            } catch (ex: IOException) {
                ex.printStackTrace()
                null
            } finally {
                inputStream?.close()
            }
        } else {
            // Falls back to the downloaded file; decodeFile yields null when that file is missing
            // or cannot be decoded.
            try {
                BitmapFactory.decodeFile(filePath, options)
            } catch (ex: Exception) {
                ex.printStackTrace()
                null
            }
        }
    }

    @Throws(IOException::class)
    fun needsDownload(): Boolean {
        if (assetManager.list(assetPath)?.contains(assetFileName) == true) {
            return false
        }
        return !File(filePath).exists()
    }
}
