/*
 * Wraps a texture resource as a graph node. Updates set resourceChanged and queue GL work in
 * pendingUpdate. onRender then runs that work, clears the flag and returns the current texture id.
 */
package graph.node

import android.opengl.GLES20
import texture.Texture
import texture.loadClampedTexture
import java.nio.FloatBuffer

class ResourceNode(
    var resource: Texture, tag: String
) : GraphNode(tag) {
    var resourceChanged = false

    // GL work deferred until the next render pass.
    var pendingUpdate: (suspend () -> Unit)? = null
    /**
     * -1 means no GL texture is held yet. reset restores this value.
     */
    var textureId = -1

    override suspend fun onRender(framebufferId: Int): Int {
        pendingUpdate?.invoke()
        // Clears the change flag, so needsRender reports false until the next update.
        updateState(false, false)
        return textureId
    }

    override suspend fun draw(
        vertices: FloatBuffer,
        textureCoordinates: FloatBuffer
    ) {
        textureId = resource.toBitmap().loadClampedTexture(textureId)
    }

    override suspend fun reset() {
        GLES20.glDeleteTextures(1, intArrayOf(textureId), 0)
        textureId = -1
        // Marks the node dirty so the graph renders it again after its texture is deleted.
        updateState(true, false)
    }

    override suspend fun release() {
        GLES20.glDeleteTextures(1, intArrayOf(textureId), 0)
    }

    override fun needsRender(scaled: Boolean) = resourceChanged

    override fun outputTexture(scaled: Boolean) = textureId

    override fun updateState(dirty: Boolean, scaled: Boolean) {
        resourceChanged = dirty
    }

    fun updateResource(resource: Texture) {
        this.resource = resource
        with(resource) {
            updateState(true, false)
            // The queued block deletes the old texture, uploads the new bitmap starting from -1,
            // and then clears itself so later renders skip the upload.
            pendingUpdate = {
                GLES20.glDeleteTextures(1, intArrayOf(textureId), 0)
                textureId = toBitmap().loadClampedTexture(-1)
                pendingUpdate = null
            }
        }
    }
}
