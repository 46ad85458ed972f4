package graph

import app.geometry.Size
import app.gl.input.GLInputManager
import filter.GLFilter
import graph.node.ComputeNode
import graph.node.GraphNode
import graph.node.ResourceNode
import texture.Texture

/**
 * Collects the vertices (textures and filters) and edges of a render graph; ids are numbered from
 * 1 in the order they are added.
 */
class GraphBuilder {

    var lastVertexId = 0
    private var lastEdgeId = 0
    val vertices = LinkedHashMap<VertexId, GraphNode>()
    val edges = LinkedHashMap<VertexId, Edge>()

    /**
     * Adds a vertex that loads this texture; returns its id.
     */
    fun Texture.addTextureTo(tag: String): Int {
        vertices[(++lastVertexId).toUInt()] = ResourceNode(this, tag)
        return lastVertexId
    }

    /**
     * Adds a vertex that runs this shader program; downscale lets it render at a reduced size
     * while previewing. Returns its id.
     */
    fun GLInputManager.addFilterTo(tag: String, downscale: Boolean): Int {
        vertices[(++lastVertexId).toUInt()] = ComputeNode(GLFilter(this, downscale), tag)
        return lastVertexId
    }

    /**
     * This vertex's result goes into input slot of target.
     */
    fun Int.connectTo(target: Int, slot: Int) {
        edges[(++lastEdgeId).toUInt()] = Edge(toUInt(), target.toUInt(), slot.toUInt())
    }

    /**
     * The graph of everything added, sized to size, with its render order worked out (fails on a
     * cycle or more than one output).
     */
    suspend fun build(size: Size): Graph = Graph(size, vertices, edges).also { it.prepare(null) }
}
