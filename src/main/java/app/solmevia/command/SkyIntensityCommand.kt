/*
 * Sends one intensity value to both the base and sky lookup filters so their lookup strength
 * changes together; any missing input is skipped.
 */
package app.solmevia.command

import command.Command
import render.RenderCapability
import app.gl.input.FloatValue

class SkyIntensityCommand(
    private val capability: RenderCapability,
    private val intensityValue: Int
) : Command(capability) {

    override suspend fun execute() {
        capability.baseLookupInput?.updateAttribute(
            "intensity", FloatValue(intensityValue.toFloat())
        )

        capability.skyLookupInput?.updateAttribute(
            "intensity", FloatValue(intensityValue.toFloat())
        )
    }
}
