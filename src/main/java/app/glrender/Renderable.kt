package app.glrender

import app.effect.IndexProvider
import app.geometry.Size
import java.nio.FloatBuffer

/**
 * A node's part of a render pass. The graph drives it under its own lifecycle names (onAttached,
 * onDetach, onDestroy, onSurfaceDimensionsChanged), which lead to the members below.
 */
interface Renderable : IndexProvider {

    /**
     * Renders into framebuffer framebufferId and returns the resulting texture.
     */
    suspend fun onRender(framebufferId: Int): Int

    /**
     * Called once the GL context exists, with the quad to draw.
     */
    suspend fun draw(vertices: FloatBuffer, textureCoordinates: FloatBuffer)

    /**
     * Drops the GL objects so that they are created again on the next pass.
     */
    suspend fun reset()

    suspend fun resize(size: Size)

    suspend fun release()

    override suspend fun computeIndex(framebufferId: Int) = onRender(framebufferId)

    suspend fun onAttached(vertex: FloatBuffer, texture: FloatBuffer) = draw(vertex, texture)

    suspend fun onDetach() = reset()

    suspend fun onDestroy() = release()

    suspend fun onSurfaceDimensionsChanged(dimensions: Size) = resize(dimensions)
}
