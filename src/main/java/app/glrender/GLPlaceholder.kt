/*
 * Draws one fixed placeholder texture through an aspect-correcting filter whose fragment shader
 * copies the first input texture unchanged. onAttached uploads the bitmap to a texture and
 * prepares the filter for the shrunk image size. updateViewport passes later surface sizes to the
 * filter, and onRender draws under a mutex. The attach coroutines call tearDown and then
 * onDetached on an outgoing renderable. These destroy the filter and then free the texture and the
 * filter's textures.
 */
package app.glrender

import app.filters.GlFilterData
import app.gl.GlTextures
import app.gl.ImageSizes
import app.gl.ScaleType
import app.geometry.Size
import filter.AspectCorrectionFilter
import filter.GLFilter
import app.gl.input.GLInputManager
import app.render.Renderable
import java.nio.FloatBuffer
import texture.Texture
import kotlinx.coroutines.sync.Mutex
import catalog.ShaderCatalog

class GLPlaceholder(memory: Int, private val placeholder: Texture): Renderable {

    /**
     * Shrunk size of the placeholder image; onAttached prepares the filter for this, not the
     * surface size.
     */
    private val viewport = ImageSizes.getSize(placeholder).shrinkBy(memory)

    private val filter = AspectCorrectionFilter(viewport, GLInputManager(
        GlFilterData(
            vertexShader =
                """
            attribute vec4 position;
            attribute vec4 inputTextureCoordinate;
            
            varying vec2 textureCoordinate;
            
            void main()
            {
                gl_Position = position;
                textureCoordinate = inputTextureCoordinate.xy;
            }
            """,
            fragmentShader =  """
            varying highp vec2 textureCoordinate;
            uniform sampler2D inputImageTexture;
            uniform sampler2D inputImageTexture2;
            
            void main()
            {
                 gl_FragColor = texture2D(inputImageTexture, textureCoordinate);
            } 
            """,
            inputs = ShaderCatalog.uniformList()
        )
    ), ScaleType.CENTER_INSIDE, false)

    // Texture of the placeholder image, -1 while none is loaded.
    private var handle = -1

    /**
     * Serialises onRender calls, so two frames never draw through the filter at the same time.
     */
    private val lock = Mutex()

    override suspend fun tearDown() {
        // Tears down the filter; the attach coroutines call this on the outgoing renderable just
        // before onDetached().
        filter.destroy()
    }

    override suspend fun onRender(framebufferId: Int): Int {
        lock.lock()
        try {
            // The single source is keyed 0u and holds the current texture. It is -1 if nothing has
            // been loaded yet.
            val sources = mapOf(0u to handle)
            return filter.drawFrame(framebufferId, sources, false)
        } finally {
            lock.unlock()
        }
    }

    override suspend fun onAttached(vertexBuffer: FloatBuffer, textureBuffer: FloatBuffer) {
        // The previous handle is passed in. It is -1 at the first attach and after onDetached.
        handle = GlTextures.loadClampedTexture(placeholder.toBitmap(), handle)
        filter.setVertexAttributes(vertexBuffer, textureBuffer)
        // The filter is prepared for the shrunk image size, not for the surface.
        filter.prepareForSize(viewport)
    }

    override suspend fun updateViewport(size: Size) {
        filter.onSurfaceDimensionsChanged(size)
    }

    override suspend fun onDetached() {
        GlTextures.deleteTextures(handle)
        // The handle is reset so that a later onAttached starts again from -1.
        handle = -1

        filter.releaseTextures()
    }

    override suspend fun onVisibilityChanged(visible: Boolean) {

    }

}
