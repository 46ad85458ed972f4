/*
 * Callback told whether the taskbar is visible after a toggle.
 */
package app.taskbar

interface TaskbarToggleListener {
    fun onToggle(isVisible: Boolean)
}
