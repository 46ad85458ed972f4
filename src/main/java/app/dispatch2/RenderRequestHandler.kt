package app.dispatch2

import ai.prinolix.solmevia.ui.SkyFragment

/**
 * The edit changed: the GL view draws again.
 */
class RenderRequestHandler(private val fragment: SkyFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.binding?.glView?.requestRender()
    }
}
