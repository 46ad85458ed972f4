package filter

import android.opengl.GLES20
import app.gl.GlTextures
import app.gl.input.FloatBufferValue
import app.gl.input.GLInputManager
import app.gl.input.AttribBinding as GLTextureBinding
import shader.TextureValue
import java.nio.FloatBuffer
import java.util.Objects

/**
 * A [Filter] that uses OpenGL ES 2.0 to render
 * the input with some visual enhancements.
 *
 * It sets attributes inside shader to pass
 * textures as uniforms and performs the rendering.
 *
 * See [GLFilter.draw] for drawing the filter.
 *
 * @param program the [GLInputManager] that is used to draw.
 */
public open class GLFilter : TextureFilter {

    protected val program: GLInputManager

    public constructor(program: GLInputManager) : super(false) {
        this.program = program
    }

    /**
     * Creates a [GLFilter] that can optionally render into
     * a downscaled texture.
     */
    public constructor (program: GLInputManager, downscaleEnabled: Boolean) : super(downscaleEnabled) {
        this.program = program
    }

    public final override suspend fun draw(fboId: Int, sources: Map<UInt, Int>, scaled: Boolean): Int
            = drawFrame(fboId, sources, scaled)

    /**
     * Destroys this [GLFilter] by releasing its textures and resetting
     * necessary states.
     */
    public final override suspend fun destroy() {
        // Throws NullPointerException on any null attribute value, before any texture is deleted.
        program.attributes.values
            .forEach { Objects.requireNonNull(it) }
        GLES20.glDeleteTextures(2, intArrayOf(textureId, scaledTextureId), 0)
        // Resetting to -1 makes the next prepareForSize allocate fresh textures.
        textureId = -1
        scaledTextureId = -1
        // Marks the full pass, and with downscaling the scaled pass too, for redraw after
        // recreation.
        setEnabled(true, true)
    }

    /**
     * Releases textures owned by this [GLFilter] if there are any.
     */
    public override suspend fun releaseTextures() {
        GLES20.glDeleteTextures(2, intArrayOf(textureId, scaledTextureId), 0)
        textureId = -1
        scaledTextureId = -1
    }

    public override suspend fun updateCoordinates(
        position: FloatBuffer,
        textureCoordinates: FloatBuffer,
    ) = setVertexAttributes(position, textureCoordinates)

    /**
     * Passes the vertex positions and texture coordinates to the program.
     */
    open suspend fun setVertexAttributes(
        position: FloatBuffer,
        textureCoordinates: FloatBuffer
    ) {
            // onAttached runs before any attribute update.
            program.onAttached()
            // With skipPosition set, the position attribute keeps whatever value it had before.
            if (!skipPosition)
                program.updateAttribute("position", FloatBufferValue(position))
            program.updateAttribute("inputTextureCoordinate", FloatBufferValue(textureCoordinates))
    }

    open suspend fun drawFrame(
        fboId: Int,
        sources: Map<UInt, Int>,
        scaled: Boolean
    ): Int {
        if (downscaleEnabled && scaled) {
            GlTextures.bindFramebufferTexture(fboId, scaledTextureId)
            // The viewport uses the same floored division as the scaled texture allocation, so it
            // matches that texture's size.
            GLES20.glViewport(0, 0, size.width / scaleFactor, size.height / scaleFactor)
        } else {
            GlTextures.bindFramebufferTexture(fboId, textureId)
            GLES20.glViewport(0, 0, size.width, size.height)
        }
        // Clears the target so nothing from the previous frame remains.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
        sources.forEach { (id, texture) ->
            program.updateAttribute(
                name = id.run {
                    // The map key is both the texture unit and the uniform suffix: unit 0 maps to
                    // "inputImageTexture", unit 1 to "inputImageTexture2", and unit 2 to
                    // "inputImageTexture3".
                    if (id.toInt() == 0)
                        "inputImageTexture"
                    else
                        "inputImageTexture${id + 1u}"
                },
                value = TextureValue(texture, id.toInt())
            )
        }
        program.onBeforeRender()
        // Four strip vertices form one quad, matching 8 floats as 4 x,y pairs.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        // Unbinding after the draw keeps these textures off their units for whatever renders next.
        program.bindings.forEach(GLTextureBinding::unbind)

        // Returns the texture just rendered into, which matches the scaled choice above.
        return if (downscaleEnabled && scaled) scaledTextureId else textureId
    }

    override fun isEnabled(scaled: Boolean): Boolean {
        return if (downscaleEnabled && scaled) {
            // The scaled pass tracks hasPendingUpdates and the full pass tracks dirty.
            program.hasPendingUpdates
        } else {
            program.dirty
        }
    }

    override fun setEnabled(enabled: Boolean, scaled: Boolean) {
        if (downscaleEnabled && scaled) {
            program.hasPendingUpdates = enabled
            // enabling the scaled pass also enables the full-resolution pass
            if(enabled) program.dirty = true
        } else {
            program.dirty = enabled
        }
    }
}
