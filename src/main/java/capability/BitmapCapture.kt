package capability

import android.graphics.Bitmap

/**
 * Snapshots of the sky mask, one per finished stroke, for undo and redo. The first snapshot is the
 * mask as segmented; undo never goes past it.
 */
class BitmapCapture {

    private val undoStack = ArrayDeque<Bitmap>()
    private val redoStack = ArrayDeque<Bitmap>()

    val canUndo get() = undoStack.size > 1
    val canRedo get() = redoStack.isNotEmpty()

    /**
     * Stores a copy of bitmap as the newest state; what was undone can no longer be redone.
     */
    fun capture(bitmap: Bitmap) {
        undoStack.addLast(bitmap.copy(Bitmap.Config.ARGB_8888, false))
        redoStack.clear()
    }

    /**
     * The state before the newest one, or null when there is none.
     */
    fun undo(): Bitmap? {
        if (!canUndo) return null
        redoStack.addLast(undoStack.removeLast())
        return undoStack.last()
    }

    fun redo(): Bitmap? {
        val state = redoStack.removeLastOrNull() ?: return null
        undoStack.addLast(state)
        return state
    }

    fun clear() {
        undoStack.clear()
        redoStack.clear()
    }
}
