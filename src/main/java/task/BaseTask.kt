package task

import command.Command
import render.RenderCapability

/**
 * A command that sets up a tool on the GL view; executing it applies it.
 */
abstract class BaseTask(capability: RenderCapability) : Command(capability) {

    abstract suspend fun apply()

    override suspend fun execute() = apply()
}
