/*
 * Wraps GLES 2.0 texture, framebuffer and shader calls, all of which must run on a thread with a
 * current GL context. loadTexture, createEmptyTexture and bindFramebufferTexture leave their
 * texture bound to GL_TEXTURE_2D, so later calls on that target must rebind if they need another.
 */
package app.gl

import android.graphics.Bitmap
import android.opengl.GLES20
import android.opengl.GLUtils
import android.util.Log

object GlTextures {

    /**
     * A textureID of -1 means create: a new name is generated, filters and wrap mode set, the
     * bitmap uploaded and mipmaps built if asked. Any other ID is rebound and only its level-0
     * image replaced, keeping the filters, wrap mode and any mip levels it already had. Returns
     * the texture name either way.
     */
    fun loadTexture(bitmap: Bitmap, textureID: Int, wrapType: Int, mipmap: Boolean): Int {
        val textureHandle = IntArray(1)
        if (textureID == -1) {
            GLES20.glGenTextures(1, textureHandle, 0)
            val textureTarget = GLES20.GL_TEXTURE_2D
            GLES20.glBindTexture(textureTarget, textureHandle[0])
            GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
            if (mipmap) {
                GLES20.glTexParameteri(textureTarget,
                    GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR_MIPMAP_LINEAR)
            } else {
                GLES20.glTexParameteri(textureTarget,
                    GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
            }

            GLES20.glTexParameterf(textureTarget, GLES20.GL_TEXTURE_WRAP_S, wrapType.toFloat())
            GLES20.glTexParameterf(textureTarget, GLES20.GL_TEXTURE_WRAP_T, wrapType.toFloat())
            GLUtils.texImage2D(textureTarget, 0, bitmap, 0)
            // Mipmaps are built after the upload because a mipmap min filter with only level 0
            // defined leaves the texture incomplete.
            if (mipmap) {
                GLES20.glGenerateMipmap(textureTarget)
            }
        } else {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureID)
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
            textureHandle[0] = textureID
        }
        return textureHandle[0]
    }

    fun loadClampedTexture(bitmap: Bitmap, textureID: Int): Int {
        return loadTexture(bitmap, textureID, GLES20.GL_CLAMP_TO_EDGE, false)
    }

    fun bindFramebufferTexture(framebufferName: Int, textureName: Int) {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureName)
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferName)
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
            GLES20.GL_TEXTURE_2D, textureName, 0)
    }

    /**
     * Returns the shader name, or 0 after logging the info log and deleting the shader when
     * compilation fails; 0 is never a valid shader name, so callers test for it.
     */
    fun compileShader(shaderCode: String, shaderType: Int): Int {

        val status: IntArray = IntArray(1)
        var shaderId = GLES20.glCreateShader(shaderType)
        GLES20.glShaderSource(shaderId, shaderCode)
        GLES20.glCompileShader(shaderId)
        GLES20.glGetShaderiv(shaderId, GLES20.GL_COMPILE_STATUS, status, 0)

        if (status[0] == 0) {
            Log.d("GLUtilsTAG", """
                    --- Compilation Results ---
                    ${GLES20.glGetShaderInfoLog(shaderId)}
                 """.trimIndent())
            GLES20.glDeleteShader(shaderId)
            shaderId = 0
        }
        return shaderId
    }

    /**
     * Allocates RGBA storage with no data, so contents start undefined; clamp wrapping and no
     * mipmaps keep non-power-of-two sizes usable under GLES 2.0, as a render target for
     * bindFramebufferTexture.
     */
    fun createEmptyTexture(width: Int, height: Int): Int {
        val textures = IntArray(1)
        GLES20.glGenTextures(1, textures, 0)
        val textureID = textures[0]

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureID)
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER,
            GLES20.GL_NEAREST.toFloat())
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER,
            GLES20.GL_NEAREST.toFloat())
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S,
            GLES20.GL_CLAMP_TO_EDGE.toFloat())
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T,
            GLES20.GL_CLAMP_TO_EDGE.toFloat())
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width,
            height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null)
        return textureID
    }

    fun deleteTextures(vararg textures: Int) {
        GLES20.glDeleteTextures(textures.size, textures, 0)
    }
}
