package app.gl.input

import java.nio.FloatBuffer

/**
 * Vertex data reaches GL through glVertexAttribPointer in bind, not through a uniform.
 */
class FloatBufferValue(val buffer: FloatBuffer) : ShaderValue<FloatBuffer> {

    /**
     * FloatBufferValue does not really need a value
     */
    override fun apply(location: Int) = Unit

    /**
     * A buffer is not remapped.
     */
    override fun remap(range: RemapRange) = this

}
