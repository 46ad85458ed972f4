package app.glrender

import app.geometry.Size
import app.gl.input.FloatValue
import app.render.Renderable

class AttachPlaceholderCoroutine(
    private val renderer: GLRenderer,
    private val placeholder: Renderable,
    private val state: Size
) {

    // Releases the current placeholder, then attaches and sizes the new one.
    suspend fun attach() {
        renderer.secondPipeline?.let { renderable ->
            renderable.initialize()
            renderable.onDetached()
        }

        // Swapped in only after the previous placeholder is torn down and detached.
        renderer.secondPipeline = placeholder

        val vertexBuffer = renderer.cubeBuffer
        val textureBuffer = renderer.textureBuffer

        placeholder.onAttached(vertexBuffer, textureBuffer)
        placeholder.updateViewport(renderer.surfaceSize)

        // Scale comes from the given state size, not the surface size.
        renderer.filterGraph.updateAttribute("scalex", FloatValue(state.width))
        renderer.filterGraph.updateAttribute("scaley", FloatValue(state.height))
    }

}
