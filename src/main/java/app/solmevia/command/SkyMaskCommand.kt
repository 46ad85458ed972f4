/*
 * Sets the render capability's sky mask texture and bitmap listener each time the command runs; a
 * null value is assigned as null.
 */
package app.solmevia.command

import command.Command
import app.effect.BitmapListener
import render.RenderCapability
import texture.Texture

class SkyMaskCommand(
    private val capability: RenderCapability,
    private val resource: Texture?,
    private val listener: BitmapListener?
) : Command(capability) {

    override suspend fun execute() {
        capability.skyMaskTexture = resource

        capability.bitmapListener = listener
    }
}
