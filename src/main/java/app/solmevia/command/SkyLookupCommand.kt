/*
 * Swaps the lookup texture on the capability and, once a graph exists, in its lookup resource
 * node, then sets the hasLookup flag on both lookup filters.
 */
package app.solmevia.command

import command.Command
import graph.node.ResourceNode
import render.RenderCapability
import app.gl.input.IntValue
import texture.Texture

class SkyLookupCommand(
    private val capability: RenderCapability,
    private val lookupResource: Texture,
    private val hasLookup: Boolean
) : Command(capability) {

    override suspend fun execute() {
        capability.lookupTexture = lookupResource
        val graph = capability.graph
        val lookupNodeId = capability.lookupNodeId

        // Before the graph is built, only the capability field changes, and SkyGraphCommand
        // registers that texture when it runs.
        if (graph != null && lookupNodeId != null) {
            (graph.getVertex(lookupNodeId.toInt()) as ResourceNode?)?.updateResource(lookupResource)
        }

        capability.baseLookupInput?.updateAttribute("hasLookup", IntValue(if (hasLookup) 1 else 0))
        capability.skyLookupInput?.updateAttribute("hasLookup", IntValue(if (hasLookup) 1 else 0))
    }
}
