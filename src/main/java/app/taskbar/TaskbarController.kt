/*
 * Exposes observable taskbar state and handles undo and redo clicks from views.
 */
package app.taskbar

import android.view.View
import androidx.lifecycle.LiveData

interface TaskbarController {
    val toolbarState: LiveData<TaskbarState>

    fun onUndoClick(view: View)

    fun onRedoClick(view: View)
}
