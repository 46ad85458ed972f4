package graph

/**
 * A connection of the render graph: sourceId's result goes into input slot of targetId. Only
 * direct edges forward results and order the rendering.
 */
data class Edge(
    val sourceId: VertexId,
    val targetId: VertexId,
    val slot: UInt,
    val isDirect: Boolean = true
)
