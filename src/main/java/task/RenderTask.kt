package task

import command.Command
import render.RenderCapability

/**
 * A command that changes what the render graph draws (its sky or the photo's tint).
 */
abstract class RenderTask(capability: RenderCapability) : Command(capability)
