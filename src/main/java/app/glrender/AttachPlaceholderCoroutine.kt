package app.glrender

import app.geometry.Size
import app.gl.input.FloatValue
import app.render.Renderable

class AttachPlaceholderCoroutine(
    private val renderer: GLRenderer,
    private val placeholder: Renderable,
    private val size: Size
) {

    // Releases the current placeholder, then attaches and sizes the new one.
    suspend fun attach() {
        renderer.secondPipeline?.let { previous ->
            previous.tearDown()
            previous.onDetached()
        }

        // Swapped in only after the previous placeholder is torn down and detached.
        renderer.secondPipeline = placeholder

        val vertexBuffer = renderer.cubeBuffer
        val textureBuffer = renderer.textureBuffer

        placeholder.onAttached(vertexBuffer, textureBuffer)
        placeholder.updateViewport(renderer.surfaceSize)

        // Scale comes from the given size, not the surface size.
        renderer.surfaceProgram.updateAttribute("scalex", FloatValue(size.width))
        renderer.surfaceProgram.updateAttribute("scaley", FloatValue(size.height))
    }

}
