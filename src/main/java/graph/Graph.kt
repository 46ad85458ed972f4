/*
 * Renders a graph of GraphNode vertices joined by Edge entries and returns one output texture or
 * framebuffer id. prepare must run first: it builds a map from each vertex to its outgoing direct
 * edges, rejects graphs with more than one terminal vertex, and stores a topological order.
 * onRender walks that order and hands each node's result to the slots of its targets. When
 * correctOutputAspect is set, the last result then goes through an extra aspect-correction node. A
 * mutex serialises rendering, prepare, detach, destroy and the setters, but onAttached,
 * onSurfaceDimensionsChanged and setOutputSize run without it.
 */
package graph

import filter.AspectCorrectionFilter
import app.filters.GlFilterData
import app.geometry.Size
import app.gl.input.GLInputManager
import kotlinx.coroutines.sync.Mutex
import lifecycle.GlLifecycle
import graph.node.ComputeNode
import graph.node.GraphNode
import app.gl.ScaleType
import catalog.ShaderCatalog
import java.nio.FloatBuffer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Edge keys in edges use this type as well, so the same id type names both vertices and edges.
 */
typealias VertexId = UInt

class Graph(
    val baseDims: Size,
    val vertices: Map<VertexId, GraphNode>,
    val edges: Map<VertexId, Edge>
) : GlLifecycle {

    /**
     * Passed to every node as its scaled flag and to its refresh call on each render.
     */
    private var inSampledRendering = false
    private val lock = Mutex()
    var correctOutputAspect: Boolean = true
    /**
     * Values are edge ids rather than vertex ids; each one is resolved through edges to get the
     * target vertex and slot.
     */
    private val dependents = ConcurrentHashMap<VertexId, MutableList<VertexId>>()
    /**
     * Stays empty until prepare succeeds and is cleared again when a cycle is found, so onRender
     * then renders no vertices.
     */
    private val sortedVertices = ConcurrentLinkedQueue<VertexId>()

    /**
     * Lives outside vertices and receives the graph's last result in slot 0; its fragment shader
     * only samples inputImageTexture.
     */
    val finalAspectCorrection = ComputeNode(
        AspectCorrectionFilter(
            baseDims,
            GLInputManager(
                GlFilterData(
                    """
            attribute vec4 position;
            attribute vec4 inputTextureCoordinate;
            
            varying vec2 textureCoordinate;
            
            void main()
            {
                gl_Position = position;
                textureCoordinate = inputTextureCoordinate.xy;
            }
            """,
                    """
            varying highp vec2 textureCoordinate;
            uniform sampler2D inputImageTexture;
            uniform sampler2D inputImageTexture2;
            
            void main()
            {
                 gl_FragColor = texture2D(inputImageTexture, textureCoordinate);
            } 
            """,
                    ShaderCatalog.uniformList()
                )
            ),
            ScaleType.CENTER_INSIDE,
            false
        ),
        "Final Aspect Correction"
    )

    override suspend fun onDetach() {
        lock.lock()
        try {
            vertices.values.forEach { it.onDetach() }
            finalAspectCorrection.onDetach()
        } finally {
            lock.unlock()
        }
    }

    override suspend fun onRender(framebufferId: Int): Int {
        lock.lock()
        try {
            var lastResult = -1
            var dependenciesChanged = false
            sortedVertices.forEach { vertexId ->
                val node = vertices[vertexId]!!
                node.scaled = inSampledRendering
                // Overwritten on every iteration, so after the loop it holds the flag of the last
                // vertex in sorted order, which is what the aspect node receives.
                dependenciesChanged = node.refresh(inSampledRendering)
                val result = node.onRender(framebufferId)
                dependents[vertexId]?.forEach { connectionId ->
                    val connectedEdge = edges[connectionId]!!
                    val connectedNode = vertices[connectedEdge.targetId]!!
                    connectedNode.updateSlot(connectedEdge.slot, result, dependenciesChanged)
                }
                lastResult = result
            }
            if (correctOutputAspect) {
                finalAspectCorrection.updateSlot(0u, lastResult, dependenciesChanged)
                lastResult = finalAspectCorrection.onRender(framebufferId)
            }
            return lastResult
        } finally {
            lock.unlock()
        }
    }

    /**
     * Attaches every node before setOutputSize(baseDims) so each one is sized once it has its
     * buffers.
     */
    override suspend fun onAttached(vertex: FloatBuffer, texture: FloatBuffer) {
        vertices.values.forEach { it.onAttached(vertex, texture) }
        finalAspectCorrection.onAttached(vertex, texture)
        setOutputSize(baseDims)
    }

    override suspend fun onSurfaceDimensionsChanged(dimensions: Size) {
        vertices.values.forEach { it.onSurfaceDimensionsChanged(dimensions) }
        finalAspectCorrection.onSurfaceDimensionsChanged(dimensions)
    }

    override suspend fun setCorrectOutputAspect(correctOutputAspect: Boolean) {
        lock.lock()
        try {
            this.correctOutputAspect = correctOutputAspect
        } finally {
            lock.unlock()
        }
    }

    override suspend fun onDestroy() {
        lock.lock()
        try {
            vertices.values.forEach { it.onDestroy() }
            finalAspectCorrection.onDestroy()
        } finally {
            lock.unlock()
        }
    }

    /**
     * getOrPut stores the empty list, so lookups for vertices without outgoing edges add empty
     * entries to dependents.
     */
    private fun dependentsOf(vertexId: VertexId): MutableList<VertexId> {
        return dependents.getOrPut(vertexId) { mutableListOf() }
    }

    /**
     * Because T is erased, the as? T cast cannot reject a wrong subtype here, and a mismatch
     * surfaces as a ClassCastException where the caller uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : GraphNode> getVertex(vertexId: VertexId): T? {
        return vertices[vertexId] as? T
    }

    /**
     * toUInt keeps the bits, so -1 becomes 4294967295 rather than failing.
     */
    fun getVertex(vertexId: Int): GraphNode? = vertices[vertexId.toUInt()]

    // Maps each source vertex to the ids of its direct outgoing edges.
    private fun buildDependents() {
        dependents.clear()
        edges.keys.forEach { edgeId ->
            val connection = edges[edgeId]!!
            // Edges with isDirect false never feed slots during rendering and are ignored by the
            // sort.
            if (connection.isDirect) {
                dependents[connection.sourceId] = dependentsOf(connection.sourceId).apply {
                    add(edgeId)
                }
            }
        }
    }

    /**
     * buildDependents must run before the single-output check and the sort, since both read
     * dependents.
     */
    suspend fun prepare(customModify: ((Graph) -> Unit)?) {
        lock.lock()
        try {
            customModify?.invoke(this)
            buildDependents()
            checkSingleOutput()
            sortVertices()
        } finally {
            lock.unlock()
        }
    }

    suspend fun setInSampledRendering(inSampledRendering: Boolean) {
        lock.lock()
        try {
            this.inSampledRendering = inSampledRendering
        } finally {
            lock.unlock()
        }
    }

    suspend fun setOutputSize(outputSize: Size) {
        vertices.values.forEach { it.prepareForSize(outputSize) }
        finalAspectCorrection.prepareForSize(outputSize)
    }

    // Topological sort of the vertices by their count of incoming direct edges.
    private fun sortVertices() {
        sortedVertices.clear()
        val remainingInputs = mutableMapOf<VertexId, Int>()
        vertices.keys.forEach { remainingInputs[it] = 0 }
        dependents.values.forEach { list ->
            list.forEach { edge ->
                val targetVertex = edges[edge]!!.targetId
                // In-degree count: with A→B, A→C and B→C, C gets 2, B gets 1 and A stays 0.
                remainingInputs[targetVertex] = remainingInputs[targetVertex]?.plus(1) ?: 1
            }
        }

        val tempQueue = mutableListOf<VertexId>()
        vertices.keys.forEach { vertexId ->
            if (remainingInputs[vertexId] == 0) {
                tempQueue += vertexId
            }
        }

        while (tempQueue.isNotEmpty()) {
            // FIFO removal; a target is enqueued only when its last incoming direct edge has been
            // consumed.
            val vertexId = tempQueue.removeFirst()
            sortedVertices += vertexId
            dependentsOf(vertexId).forEach { dependentEdge ->
                val targetVertex = edges[dependentEdge]!!.targetId
                remainingInputs[targetVertex] = remainingInputs[targetVertex]!!.dec()
                if (remainingInputs[targetVertex] == 0) {
                    tempQueue += targetVertex
                }
            }
        }

        // Vertices on a cycle never drop to zero. With A→B→A, neither vertex is enqueued, so the
        // sorted count falls short.
        if (vertices.size != sortedVertices.size) {
            sortedVertices.clear()
            throw Exception("CYCLE_IN_GRAPH")
        }
    }

    /**
     * A terminal vertex has no outgoing direct edge and is not the source of any non-direct edge.
     * Zero terminals passes, for example in an empty graph, and two or more throws.
     */
    private fun checkSingleOutput() {
        val terminalNodes = vertices.filterKeys { vertexId ->
            dependentsOf(vertexId).size == 0
        }.filter { (vertexId, _) ->
            edges.filterValues { !it.isDirect }.none { it.value.sourceId == vertexId }
        }
        if(terminalNodes.size > 1) {
            throw Exception("MULTIPLE_OUTPUT_NODES_IN_GRAPH")
        }
    }

}
