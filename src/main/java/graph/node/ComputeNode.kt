/*
 * Adapts a Compute to the render graph node interface by forwarding every drawing, sizing,
 * lifecycle and state call to the wrapped compute. onRender uses the node's scaled flag to choose
 * between recomputing into the given framebuffer and returning the compute's current output
 * texture.
 */
package graph.node

import app.geometry.Size
import processing.Compute
import java.nio.FloatBuffer

class ComputeNode(
    private val compute: Compute,
    tag: String
) : GraphNode(tag) {
    override suspend fun onRender(framebufferId: Int): Int {
        // Recomputes only when the node needs to render; otherwise the last output texture is
        // returned without recomputing.
        return if (needsRender(scaled)) {
            compute.compute(framebufferId, outputs, scaled).also {
                // Runs only after compute returns. If compute throws, the dirty state is never
                // cleared, so the node still reports that it needs to render.
                updateState(false, scaled)
            }
        } else {
            compute.outputTexture(scaled)
        }
    }

    override suspend fun draw(
        vertices: FloatBuffer,
        textureCoordinates: FloatBuffer
    ) {
        compute.draw(vertices, textureCoordinates)
    }

    override suspend fun reset() = compute.reset()

    override suspend fun resize(size: Size) = compute.resize(size)

    override suspend fun apply(size: Size) = compute.apply(size)

    override suspend fun release() = compute.release()

    override fun needsRender(scaled: Boolean) = compute.needsRender(scaled)

    override fun outputTexture(scaled: Boolean) = compute.outputTexture(scaled)

    override fun updateState(dirty: Boolean, scaled: Boolean) =
        compute.updateState(dirty, scaled)
}
