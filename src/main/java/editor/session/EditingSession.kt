/*
 * EditingSession keeps a photo-editing session as a series of JPEG files in the app's private
 * files directory and reports progress through state flows. initSession copies the picked image
 * into a per-session folder and marks that file as both saved and current. Each updateImage call
 * writes the edit to a new file, pushes the previous path onto the undo stack and empties the redo
 * stack. The undo, redo and modified flags are recomputed from the stacks and from the saved path.
 * initSession has to succeed before updateImage, because updateImage builds its path from
 * sessionDir.
 */
package editor.session

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import app.ads.ViewExtensionsKt
import imaging.BitmapScaler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import model.EditingState
import media.ImageFormat
import save.SaveImageAsPdfCoroutine
import save.SaveImageToGalleryCoroutine
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.EmptyStackException
import java.util.Stack
import java.util.UUID
import android.database.CursorIndexOutOfBoundsException

class EditingSession(val context: Context) {

    companion object {
        private val EXPORT_FORMAT = Bitmap.CompressFormat.JPEG
    }

    /**
     * Moves from Idle to Loading to Success or Error; each Success carries the bitmap decoded from
     * the current file.
     */
    private val editingState = MutableStateFlow<EditingState>(EditingState.Idle)

    /**
     * The lazy value resolves to this same flow object, so collectors of state see every
     * assignment made here.
     */
    val state: Lazy<MutableStateFlow<EditingState>> = lazy { editingState }

    private val undoAvailableFlow = MutableStateFlow(false)
    val undoAvailable: MutableStateFlow<Boolean> = undoAvailableFlow

    private val redoAvailableFlow = MutableStateFlow(false)
    val redoAvailable: MutableStateFlow<Boolean> = redoAvailableFlow

    private val isModifiedFlow = MutableStateFlow(false)
    val isModified: MutableStateFlow<Boolean> = isModifiedFlow

    /**
     * Holds paths of earlier versions, newest on top; the element type is nullable because
     * currentImagePath is pushed as it stands.
     */
    private val undoStack = Stack<String?>()
    private val redoStack = Stack<String>()

    private var sessionDir: String? = null
    /**
     * The file treated as unmodified; isModified is true whenever currentImagePath differs from
     * it.
     */
    private var savedImagePath: String? = null
    private var currentImagePath: String? = null

    /**
     * The file of the image as it stands after the last update, null before a photo is opened.
     */
    val currentImage: File?
        get() = currentImagePath?.let { File(it) }


    /**
     * Deletes every file on the redo stack; pop runs before File is built, so the entry is removed
     * even when an exception is caught, and the loop always ends.
     */
    private fun deleteRedoFiles() {
        while (!redoStack.isEmpty()) {
            try {
                val file = File(redoStack.pop())
                if (file.exists()) file.delete()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            } catch (e: SecurityException) {
                e.printStackTrace()
            } catch (e: EmptyStackException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Deletes the redo and undo files, then resets the paths and all three flags, leaving no open
     * image.
     */
    suspend fun clearSession() {
        deleteRedoFiles()
        while (!undoStack.isEmpty()) {
            try {
                val file = File(undoStack.pop())
                if (file.exists()) file.delete()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            } catch (e: SecurityException) {
                e.printStackTrace()
            } catch (e: EmptyStackException) {
                e.printStackTrace()
            }
        }
        sessionDir = null
        savedImagePath = null
        currentImagePath = null
        undoAvailable.value = false
        redoAvailable.value = false
        isModified.value = false
    }

    /**
     * Publishes Loading, clears the previous session, then publishes Success with the imported
     * bitmap or Error if loading fails.
     */
    suspend fun initSession(contentUri: Uri) {
        editingState.value = EditingState.Loading
        withContext(Dispatchers.IO) {
            clearSession()
        }
        var filename: String? = null
        try {
            context.contentResolver.query(contentUri, null, null, null, null)?.use { cursor ->
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                // With no rows, moveToFirst returns false and getString throws
                // CursorIndexOutOfBoundsException, which is caught and leaves filename null.
                cursor.moveToFirst()
                filename = cursor.getString(nameIndex)
            }
        } catch (e: CursorIndexOutOfBoundsException) {
            e.printStackTrace()
        }
        // Keeps the text before the first dot, so "photo.v2.png" becomes "photo"; a name like
        // ".png" gives an empty base and falls back to a random UUID.
        val baseName = filename?.split(".")?.first()
        val sessionFilename =
            if (baseName.isNullOrEmpty()) UUID.randomUUID().toString() else baseName
        // For "photo" this yields filesDir/photo, and the image becomes filesDir/photo/photo.jpg.
        val newSessionDir = context.filesDir.toString() + File.separator + sessionFilename
        File(newSessionDir).mkdirs()

        val newSessionImagePath =
            newSessionDir + File.separator + sessionFilename + ".jpg"

        val bitmap: Bitmap = try {
            val maxSize = ImageLimits.maxImageSize(context)
            val loadedBitmap = ViewExtensionsKt.loadBitmap(context, maxSize, contentUri)
            if (loadedBitmap == null) {
                Exception("Image retrieval failed.")
                editingState.value = EditingState.Error()
                return
            }
            // The bitmap is written to disk and decoded back, so the Success bitmap matches the
            // file that later edits and saves read.
            BitmapScaler.save(loadedBitmap, newSessionImagePath)
            loadedBitmap.recycle()
            val decodedBitmap = BitmapFactory.decodeFile(newSessionImagePath)
            Log.d("EditingSession", "Bytes: ${decodedBitmap.allocationByteCount}")
            decodedBitmap
        }
        catch (e: IOException) {
            e.printStackTrace()
            editingState.value = EditingState.Error()
            return
        } catch (e: Exception) {
            e.printStackTrace()
            editingState.value = EditingState.Error()
            return
        }
        // The fields are assigned only after success, so a failed import leaves them null, as
        // clearSession set them.
        sessionDir = newSessionDir
        savedImagePath = newSessionImagePath
        currentImagePath = newSessionImagePath
        editingState.value = EditingState.Success(bitmap)
    }

    /**
     * Announces the current image again, read from its file; nothing happens before a photo is
     * opened or when the file can't be read.
     */
    suspend fun reload() {
        val path = currentImagePath ?: return
        val bitmap = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(path) } ?: return
        editingState.value = EditingState.Success(bitmap)
    }

    suspend fun saveImageAsPdf(uri: Uri?): Uri {
        val path = currentImagePath ?: throw Exception("Failed to save image.")
        // Runs on the IO dispatcher; a null result becomes an exception, so callers always get a
        // Uri or an exception.
        return withContext(Dispatchers.IO, SaveImageAsPdfCoroutine(context, path, uri))
            ?: throw Exception("Failed to save image.")
    }

    suspend fun saveImageToGallery(format: ImageFormat): Uri {
        val path = currentImagePath ?: throw IllegalStateException("No image to save")
        return withContext(Dispatchers.IO, SaveImageToGalleryCoroutine(context, path, format))
            ?: throw IllegalStateException("No image to save")
    }

    /**
     * Returns false when the written file cannot be decoded or is not found; in those cases no
     * stacks or flags change.
     */
    suspend fun updateImage(bitmap: Bitmap): Boolean {
        return try {
            val uuid = UUID.randomUUID()
            // A fresh UUID name gives each version its own file, so files referenced by the undo
            // stack are never overwritten.
            val editedImagePath = sessionDir + File.separator + uuid.toString() + ".jpg"
            BitmapScaler.save(bitmap, editedImagePath)

            val newImageBitmap: Bitmap = try {
                BitmapFactory.decodeFile(editedImagePath)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } ?: return false

            // The previous path must be pushed before currentImagePath is replaced; otherwise that
            // version would be lost to undo.
            undoStack.push(currentImagePath)
            currentImagePath = editedImagePath
            editingState.value = EditingState.Success(newImageBitmap)

            // A new edit invalidates the redo history, so those files are deleted.
            deleteRedoFiles()

            // After the first edit the current path is the UUID file while the saved path is still
            // photo.jpg, so this becomes true.
            isModified.value = savedImagePath != currentImagePath
            val undoAvailableNewValue = undoStack.isNotEmpty()
            val redoAvailableNewValue = redoStack.isNotEmpty()
            undoAvailable.value = undoAvailableNewValue
            redoAvailable.value = redoAvailableNewValue
            true
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            false
        }
    }
}
