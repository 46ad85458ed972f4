/*
 * Pushes the integer vibrance, converted to float, into the vibrance uniforms; nothing happens if
 * the capability has none.
 */
package app.solmevia.command

import render.RenderCapability
import app.gl.input.FloatValue
import task.RenderTask

class VibranceTask(
    val capability: RenderCapability,
    val vibrance: Int
) : RenderTask(capability) {

    override suspend fun execute() {
        val program = capability.vibranceUniforms
        if (program != null) {
            program.updateAttribute("vibrance", FloatValue(vibrance.toFloat()))
        }
    }
}
