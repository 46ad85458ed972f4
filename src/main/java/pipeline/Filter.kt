package pipeline

import app.geometry.Size
import java.nio.FloatBuffer
import processing.Compute

/**
 * A render step that draws its source textures into its own texture (optionally also into a
 * downscaled one). As a [Compute] it serves a graph node.
 */
interface Filter : Compute {

    fun getTextureId(scaled: Boolean): Int

    suspend fun prepareForSize(size: Size)

    suspend fun onSurfaceDimensionsChanged(dimensions: Size)

    /**
     * Draws the sources (texture unit -> texture id) into framebuffer fboId and returns the texture
     * drawn into.
     */
    suspend fun draw(fboId: Int, sources: Map<UInt, Int>, scaled: Boolean): Int

    /**
     * Deletes the textures and marks the filter for a redraw once they are recreated.
     */
    suspend fun destroy()

    suspend fun releaseTextures()

    suspend fun updateCoordinates(position: FloatBuffer, textureCoordinates: FloatBuffer)

    fun isEnabled(scaled: Boolean): Boolean

    fun setEnabled(enabled: Boolean, scaled: Boolean)

    override suspend fun compute(framebufferId: Int, sources: Map<UInt, Int>, scaled: Boolean) = draw(framebufferId, sources, scaled)

    override fun outputTexture(scaled: Boolean) = getTextureId(scaled)

    override suspend fun draw(vertices: FloatBuffer, textureCoordinates: FloatBuffer) =
        updateCoordinates(vertices, textureCoordinates)

    override suspend fun reset() = destroy()

    override suspend fun resize(size: Size) = onSurfaceDimensionsChanged(size)

    override suspend fun apply(size: Size) = prepareForSize(size)

    override suspend fun release() = releaseTextures()

    override fun needsRender(scaled: Boolean) = isEnabled(scaled)

    override fun updateState(dirty: Boolean, scaled: Boolean) = setEnabled(dirty, scaled)
}
