/*
 * Splits one strength value into two opposite effects, clarity above 50 and denoising at or below
 * 50, and writes both to the details filter's uniforms.
 */
package app.solmevia.command

import command.Command
import render.RenderCapability
import app.gl.input.FloatValue
import app.base.CommonUtils

class SkyClarityCommand(
    private val capability: RenderCapability,
    private val strength: Int
) : Command(capability) {

    override suspend fun execute() {
        val clarity: Float
        val denoising: Float
        // Only one effect is nonzero at a time: strength 75 maps 50..100 onto clarity 50, while
        // strength 25 maps 0..50 onto denoising 50.
        if (strength > 50) {
            clarity = CommonUtils.remapValue(strength.toFloat(), 50f, 100f, 0f, 100f)
            denoising = 0f
        } else {
            clarity = 0f
            denoising = CommonUtils.remapValue(strength.toFloat(), 0f, 50f, 100f, 0f)
        }

        capability.detailsInput?.updateAttribute("clarity", FloatValue(clarity))
        capability.detailsInput?.updateAttribute("denoising", FloatValue(denoising))
    }
}
