package app.gl.input

import android.opengl.GLES20
import shader.TextureValue

/**
 * A sampler uniform: its texture is bound to its unit before every draw and unbound after it.
 */
class TextureUniform(name: String, unit: Int) : ShaderAttribute(name, TextureValue(0, unit)), AttribBinding {

    override fun bind() {
        value.apply(location)
    }

    override fun unbind() {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + (value as TextureValue).unit)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
    }
}
