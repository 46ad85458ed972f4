package processing

import app.geometry.Size
import java.nio.FloatBuffer

/**
 * The work of a compute node of the render graph, under the graph's names.
 */
interface Compute {

    suspend fun compute(slice: Int, sources: Map<UInt, Int>, scaled: Boolean): Int

    fun getIntensity(scaled: Boolean): Int

    suspend fun draw(vertices: FloatBuffer, textureCoordinates: FloatBuffer)

    suspend fun reset()

    suspend fun resize(size: Size)

    suspend fun apply(parent: Size)

    suspend fun release()

    fun setActive(dirty: Boolean): Boolean

    fun updateState(isDirty: Boolean, fromTouchScreen: Boolean)
}
