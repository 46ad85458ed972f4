package app.dispatch2

import ai.prinolix.solmevia.ui.SkyFragment
import app.geometry.Size
import app.glrender.AttachPlaceholderCoroutine
import app.render.Renderable

/**
 * What the GL view shows while the edit is prepared (the photo), at the given size.
 */
class PlaceholderRenderLambda(private val fragment: SkyFragment) : (Pair<Renderable, Size>) -> Unit {
    override fun invoke(placeholder: Pair<Renderable, Size>) {
        val glView = fragment.binding?.glView ?: return
        glView.renderer.postTask { AttachPlaceholderCoroutine(glView.renderer, placeholder.first, placeholder.second).attach() }
        glView.requestRender()
    }
}
