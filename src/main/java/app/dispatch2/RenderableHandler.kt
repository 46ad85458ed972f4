package app.dispatch2

import ai.prinolix.solmevia.ui.SkyFragment
import app.geometry.Size
import app.glrender.AttachRenderableCoroutine
import app.render.Renderable

/**
 * The render graph becomes what the GL view draws, at the given size.
 */
class RenderableHandler(private val fragment: SkyFragment) : (Pair<Renderable, Size>) -> Unit {
    override fun invoke(target: Pair<Renderable, Size>) {
        val glView = fragment.binding?.glView ?: return
        glView.renderer.postTask { AttachRenderableCoroutine(glView.renderer, target.first, target.second).attach() }
        glView.requestRender()
    }
}
