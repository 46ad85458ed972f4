package command

import render.RenderCapability

/**
 * One change to the sky editor's render capability (its textures, shader inputs or graph); the
 * view model runs them in order.
 */
abstract class Command(capability: RenderCapability) {

    abstract suspend fun execute()
}
