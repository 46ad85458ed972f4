package app.dispatch2

import ai.prinolix.photoeditor.glengine.view.GLView
import ai.prinolix.solmevia.ui.SkyFragment
import app.brush.BrushMode
import app.solmevia.command.BrushModeTask

/**
 * The brush tool changed (draw, erase or none): the GL view's brush follows it and shows it.
 */
class SetObserversCoroutine(
    private val mode: BrushMode,
    private val fragment: SkyFragment,
    private val glView: GLView
) {
    suspend fun run() {
        val viewModel = fragment.skyViewModel
        BrushModeTask(viewModel.graph, glView, mode).execute()
        viewModel.postSurface(viewModel)
    }
}
