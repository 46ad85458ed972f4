package inputcommand

import command.Command
import render.RenderCapability
import texture.Texture

/**
 * Ends the wait on source: it stays the base layer, but is no longer held as what is shown while
 * the edit is prepared.
 */
class DetachInputCommand(
    private val capability: RenderCapability,
    private val source: Texture
) : Command(capability) {

    override suspend fun execute() {
        capability.backgroundRenderer.releasePlaceholder(source)
    }
}
