package shader

import android.opengl.GLES20
import app.gl.input.RemapRange
import app.gl.input.ShaderValue

/**
 * A texture on a texture unit: apply binds the texture to the unit and points the sampler at it.
 */
class TextureValue(val textureId: Int, val unit: Int) : ShaderValue<Int> {

    override fun apply(location: Int) {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + unit)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
        GLES20.glUniform1i(location, unit)
    }

    override fun remap(range: RemapRange) = this
}
