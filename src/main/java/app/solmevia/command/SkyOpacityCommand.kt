/*
 * Writes one opacity value to both the sky mask blend and the segment blend, but does nothing at
 * all until the sky mask input exists.
 */
package app.solmevia.command

import command.Command
import render.RenderCapability
import app.gl.input.FloatValue

class SkyOpacityCommand(
    private val capability: RenderCapability,
    private val opacityValue: Int
) : Command(capability) {

    override suspend fun execute() {
        capability.skyMaskInput
            ?: return

        capability.skyMaskInput?.updateAttribute(
            "opacity", FloatValue(opacityValue.toFloat())
        )

        capability.segmentBlendInput?.updateAttribute(
            "opacity", FloatValue(opacityValue.toFloat())
        )
    }

}
