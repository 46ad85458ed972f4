package app.dispatch2

import ai.prinolix.solmevia.ui.SkyFragment
import skycommand.SurfaceEvent

/**
 * A tool has been set up: the GL view shows its state.
 */
class FeatureSelectionLambda(private val fragment: SkyFragment) : (SurfaceEvent) -> Unit {
    override fun invoke(event: SurfaceEvent) {
        fragment.binding?.glView?.requestRender()
    }
}
