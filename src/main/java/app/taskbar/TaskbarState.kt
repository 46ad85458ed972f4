/*
 * Immutable taskbar flags, all false by default; the instance and companion withSliderEnabled both
 * return a copy that differs only in sliderEnabled.
 */
package app.taskbar

data class TaskbarState(
    val undoEnabled: Boolean = false,
    val redoEnabled: Boolean = false,
    val compareEnabled: Boolean = false,
    val compareAvailable: Boolean = false,
    val sliderEnabled: Boolean = false,
) {

    fun withSliderEnabled(enabled: Boolean) = copy(sliderEnabled = enabled)

    companion object {

        fun withSliderEnabled(state: TaskbarState, enabled: Boolean) = state.copy(sliderEnabled = enabled)
    }
}
