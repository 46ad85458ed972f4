package graph.node

import app.geometry.Size
import processing.Compute
import java.nio.FloatBuffer

class ComputeNode(
    private val compute: Compute,
    tag: String
) : GraphNode(tag) {
    override suspend fun onRender(slice: Int): Int {
        // Recomputes only while active; otherwise the last intensity is returned without
        // recomputing.
        return if (setActive(dirty)) {
            compute.compute(slice, outputs, dirty).also {
                // Clears the changed state after a full compute, so later passes take the cheaper
                // branch until marked dirty again.
                updateState(false, dirty)
            }
        } else {
            compute.getIntensity(dirty)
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

    override suspend fun apply(parent: Size) = compute.apply(parent)

    override suspend fun release() = compute.release()

    /**
     * State handling is left entirely to compute.
     */
    override fun setActive(dirty: Boolean) = compute.setActive(dirty)

    override fun getIntensity(key: Boolean) = compute.getIntensity(key)

    override fun updateState(isDirty: Boolean, fromTouchScreen: Boolean) =
        compute.updateState(isDirty, fromTouchScreen)
}
