/*
 * Immutable UI state for the draw and erase tool: whether it is enabled, whether its tray shows,
 * and which mode is selected.
 */
package ui.drawing

class DrawEraseState(
    val enabled: Boolean = false,
    val trayVisible: Boolean = false,
    val eraseSelected: Boolean = false,
    val drawSelected: Boolean = false
) {
    /**
     * Data-class-style copy that returns a new instance; equals is not overridden, so states with
     * the same values still compare by identity.
     */
    fun copy(
        enabled: Boolean = this.enabled,
        trayVisible: Boolean = this.trayVisible,
        eraseSelected: Boolean = this.eraseSelected,
        drawSelected: Boolean = this.drawSelected
    ): DrawEraseState = DrawEraseState(enabled, trayVisible, eraseSelected, drawSelected)

    override fun toString(): String =
        "DrawEraseState(enabled = $enabled, trayVisible = $trayVisible, eraseSelected = $eraseSelected, drawSelected = $drawSelected)"
}
