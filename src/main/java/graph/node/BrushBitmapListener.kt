/*
 * Receives a bitmap, marks the brush node dirty and queues a GL upload that passes the node's
 * current texture id and runs on its next render.
 */
package graph.node

import android.graphics.Bitmap
import texture.loadClampedTexture

class BrushBitmapListener internal constructor(private val brushNode: ResourceNode) :
    (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        brushNode.updateState(true, false)
        brushNode.pendingUpdate = {
            brushNode.textureId = bitmap.loadClampedTexture(brushNode.textureId)
            brushNode.pendingUpdate = null
        }
    }
}
