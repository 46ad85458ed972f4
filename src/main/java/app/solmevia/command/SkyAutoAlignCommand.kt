/*
 * Finds the region covered by the sky mask and fits the sky to it: it sets the layout's horizontal
 * center and aspect, then zooms and moves the transform gesture to match.
 */
package app.solmevia.command

import command.Command
import detection.MaskRegionDetector
import gl.size
import kotlin.math.max
import render.RenderCapability

class SkyAutoAlignCommand(
    private val capability: RenderCapability
) : Command(capability) {

    override suspend fun execute() {
        var maskBitmap = capability.skyMaskTexture!!.toBitmap(200, mutable = true)
        try {
            MaskRegionDetector.ensureValid(maskBitmap)
        } catch (e: Exception) {
            maskBitmap = capability.skyMaskTexture!!.toBitmap(200, mutable = true)
        }
        try {
            val region = MaskRegionDetector.detect(maskBitmap)
            // Reads region as left, top, width and height: left 20 and width 100 on a 200-wide
            // bitmap give centerX (20 + 50) / 200 = 0.35.
            val centerX = (region[0] + region[2] / 2f) / maskBitmap.width
            val centerY = (region[1] + region[3] / 2f) / maskBitmap.height
            val x = remap(centerX, 0.5f, 2f, 0f)
            val y = 0f + (centerY - 0.5f) * 2f * capability.canvasSize!!.aspectRatio()
            capability.layout.centerX = x
            val regionSize = max(region[2].toFloat() / maskBitmap.width, region[3].toFloat() / maskBitmap.height)
            val aspect = (region[2].toFloat() / region[3]) /
                    capability.skyTexture!!.size().inverseAspectRatio()
            // The result is clamped to at least 1, so a region narrower than the sky texture's
            // ratio leaves the aspect at 1.
            capability.layout.aspect = max(1f, aspect)
            // Update gesture
            capability.transformGesture?.zoomTo(regionSize)
            capability.transformGesture?.moveTo(x, y)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }
}
