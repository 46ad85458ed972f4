/*
 * Sets the sky filter's shift uniform and, when a gesture exists, moves it horizontally around the
 * layout center while keeping its vertical position.
 */
package app.solmevia.command

import command.Command
import render.RenderCapability
import app.gl.input.FloatValue
import app.base.CommonUtils

class SkyShiftCommand(
    private val capability: RenderCapability,
    private val shiftValue: Int
) : Command(capability){

    override suspend fun execute() {
        capability.skyFilterInput?.updateAttribute("shift", FloatValue(shiftValue.toFloat()))
        val gesture = capability.transformGesture
            ?: return

        // Shift 0 maps to minus shiftRange times scale and 100 maps to plus that amount, applied
        // at half: with range 0.4 and scale 1, shift 100 puts x at centerX + 0.2.
        val offsetMax = -capability.layout.shiftRange * gesture.scale
        val offsetMin = capability.layout.shiftRange * gesture.scale
        val offset = CommonUtils.remapValue(
            shiftValue.toFloat(), 0f, 100f, offsetMax, offsetMin
        )
        gesture.moveTo(
            capability.layout.centerX + offset / 2, gesture.currentY()
        )
    }
}
