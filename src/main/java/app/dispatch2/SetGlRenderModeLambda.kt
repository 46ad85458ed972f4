package app.dispatch2

import ai.prinolix.solmevia.ui.SkyFragment
import app.glrender.RenderMode
import app.glrender.SetRenderModeTask

/**
 * Switches the GL view between the placeholder and the edit.
 */
class SetGlRenderModeLambda(private val fragment: SkyFragment) : (RenderMode) -> Unit {
    override fun invoke(mode: RenderMode) {
        val glView = fragment.binding?.glView ?: return
        glView.renderer.postTask { SetRenderModeTask(glView.renderer, mode)() }
        glView.requestRender()
    }
}
