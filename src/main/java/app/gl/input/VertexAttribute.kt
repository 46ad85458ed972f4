/*
 * A vertex attribute whose float buffer is pointed to and enabled on bind, and disabled on unbind.
 */
package app.gl.input

import android.opengl.GLES20
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Begins with an empty direct buffer in native byte order.
 */
class VertexAttribute(
    name: String
) : ShaderAttribute(
    name = name,
    value = FloatBufferValue(
        buffer = ByteBuffer
            .allocateDirect(0)
            .order(ByteOrder.nativeOrder())
            .asFloatBuffer()
    )
), AttribBinding {

    override fun bind() {
        // The cast throws if value has been replaced by a different ShaderValue type.
        val value = value as FloatBufferValue
        // Two floats per vertex, tightly packed because the stride is 0.
        GLES20.glVertexAttribPointer(location, 2, GLES20.GL_FLOAT, false, 0, value.buffer)
        GLES20.glEnableVertexAttribArray(location)
    }

    override fun unbind() {
        GLES20.glDisableVertexAttribArray(location)
    }

    override fun attachLocation(program: Int) {
        // GL returns -1 when the program has no active attribute with this name.
        location = GLES20.glGetAttribLocation(program, name)
    }

}
