/*
 * Maps a 0..100 height value onto a range whose top is 40 plus ten times the layout aspect, which
 * gives 50 at aspect 1, and writes the result to the sky filter's height.
 */
package app.solmevia.command

import command.Command
import render.RenderCapability
import app.gl.input.FloatValue
import app.base.CommonUtils

class SkyHeightCommand(
    private val capability: RenderCapability,
    private val heightValue: Int
) : Command(capability) {

    override suspend fun execute() {
        val actual = CommonUtils.remapValue(
            heightValue.toFloat(), 0f, 100f, 0f, 40 + capability.layout.aspect * 10
        )
        capability.skyFilterInput?.updateAttribute("height", FloatValue(actual))
    }
}
