package app.render

import app.geometry.Size
import java.nio.FloatBuffer

/**
 * A pipeline that the GL renderer draws each frame: onRender draws into the given framebuffer and
 * returns the texture to show.
 */
interface Renderable {

    /**
     * Called on the outgoing pipeline before onDetached: tears down its drawing state.
     */
    suspend fun tearDown()

    suspend fun onRender(framebufferId: Int): Int

    suspend fun onAttached(vertexBuffer: FloatBuffer, textureBuffer: FloatBuffer)

    suspend fun updateViewport(size: Size)

    suspend fun onDetached()

    suspend fun onVisibilityChanged(visible: Boolean)

    suspend fun computeIndex(framebufferId: Int) = onRender(framebufferId)

    suspend fun resize(size: Size) = updateViewport(size)

    /**
     * Preview mode may render at a reduced size; a full-size result turns it off for one pass.
     */
    suspend fun setPreviewMode(preview: Boolean) {}
}
