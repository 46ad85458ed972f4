package app.solmevia.command

import command.Command
import app.effect.BitmapListener
import render.RenderCapability
import texture.Texture

class SkyResourceCommand(
    private val capability: RenderCapability,
    private val resource: Texture?,
    private val settings: BitmapListener?
) : Command(capability) {

    override suspend fun execute() {
        // Update sky mask resource
        capability.skyMaskTexture = resource

        // Update the bitmap listener
        capability.bitmapListener = settings
    }
}
