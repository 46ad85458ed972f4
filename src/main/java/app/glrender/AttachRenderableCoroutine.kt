/*
 * Replaces the renderer's first pipeline with the given renderable and gives it the shared cube
 * and texture buffers and the surface size. It sets the scale uniforms from the given size and
 * only then switches the render mode.
 */
package app.glrender

import app.geometry.Size
import app.gl.input.FloatValue
import app.render.Renderable

class AttachRenderableCoroutine(
    private val renderer: GLRenderer,
    private val renderable: Renderable,
    private val size: Size
) {

    // Releases the current renderable, then attaches and sizes the new one and switches the render mode.
    suspend fun attach() {
        renderer.firstPipeline?.let { previous ->
            previous.tearDown()
            previous.onDetached()
        }

        renderer.firstPipeline = renderable

        val vertexBuffer = renderer.cubeBuffer
        val textureBuffer = renderer.textureBuffer

        renderable.onAttached(vertexBuffer, textureBuffer)
        renderable.updateViewport(renderer.surfaceSize)

        renderer.surfaceProgram.updateAttribute("scalex", FloatValue(size.width))
        renderer.surfaceProgram.updateAttribute("scaley", FloatValue(size.height))

        // The mode changes last, so the new renderable is fully attached and sized before ACTUAL
        // rendering uses it.
        renderer.renderMode = RenderMode.ACTUAL
    }

}
