package app.glrender

import app.geometry.Size
import app.gl.input.FloatValue
import app.render.Renderable

class AttachRenderableCoroutine(
    private val renderer: GLRenderer,
    private val renderable: Renderable,
    private val state: Size
) {

    // Releases the current renderable, then attaches and sizes the new one and switches the render mode.
    suspend fun attach() {
        renderer.firstPipeline?.let { renderable ->
            renderable.initialize()
            renderable.onDetached()
        }

        // Swapped in only after the previous renderable is torn down and detached.
        renderer.firstPipeline = renderable

        val vertexBuffer = renderer.cubeBuffer
        val textureBuffer = renderer.textureBuffer

        renderable.onAttached(vertexBuffer, textureBuffer)
        renderable.updateViewport(renderer.surfaceSize)

        renderer.filterGraph.updateAttribute("scalex", FloatValue(state.width))
        renderer.filterGraph.updateAttribute("scaley", FloatValue(state.height))

        // Set last, so the mode switches only once the new renderable is attached and sized.
        renderer.renderMode = RenderMode.ACTUAL
    }

}
