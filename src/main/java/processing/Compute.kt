package processing

import app.geometry.Size
import java.nio.FloatBuffer

/**
 * The work of a compute node of the render graph, under the graph's names.
 */
interface Compute {

    suspend fun compute(framebufferId: Int, sources: Map<UInt, Int>, scaled: Boolean): Int

    fun outputTexture(scaled: Boolean): Int

    suspend fun draw(vertices: FloatBuffer, textureCoordinates: FloatBuffer)

    suspend fun reset()

    suspend fun resize(size: Size)

    suspend fun apply(size: Size)

    suspend fun release()

    fun needsRender(scaled: Boolean): Boolean

    fun updateState(dirty: Boolean, scaled: Boolean)
}
