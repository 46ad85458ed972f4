/*
 * Queued action that switches which pipeline the renderer shows.
 */
package app.glrender

class SetRenderModeTask(
    private val renderer: GLRenderer,
    private val newMode: RenderMode,
) {
    suspend operator fun invoke() {
        renderer.renderMode = newMode
    }
}
