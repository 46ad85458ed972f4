package inputcommand

import command.Command
import gl.size
import render.RenderCapability
import texture.Texture

/**
 * Makes source (the photo at its working size) the input of the edit: the base layer, the size the
 * edit is rendered at, and what is shown until the edit is ready.
 */
class AttachInputCommand(
    private val capability: RenderCapability,
    private val source: Texture
) : Command(capability) {

    override suspend fun execute() {
        val size = source.size()
        capability.baseTexture = source
        capability.sourceSize = size
        capability.canvasSize = size
        capability.screenSize = size
        capability.backgroundRenderer.showPlaceholder(source, size)
    }
}
