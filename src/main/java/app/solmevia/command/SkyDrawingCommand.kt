/*
 * Sets the sky mask shader's drawing flag to 1 only when drawing is enabled and the mask painter
 * is not paused; without a painter nothing changes.
 */
package app.solmevia.command

import command.Command
import render.RenderCapability
import app.gl.input.IntValue

class SkyDrawingCommand(
    private val capability: RenderCapability,
    private val drawEnabled : Boolean
) : Command(capability) {

    override suspend fun execute() {
        val painter = capability.maskPainter
            ?: return

        if (!drawEnabled || painter.isPaused) {
            capability.skyMaskInput?.updateAttribute("drawing", IntValue(0))
        } else {
            capability.skyMaskInput?.updateAttribute("drawing", IntValue(1))
        }
    }
}
