/*
 * Prepares the fragment's GL view for sky editing. It first sets brush mode NONE on the view with
 * the view model's graph, and then runs SkyAutoAlignCommand on that graph.
 */
package app.dispatch2

import ai.prinolix.photoeditor.glengine.view.GLView
import ai.prinolix.solmevia.ui.SkyFragment
import app.solmevia.command.BrushModeTask
import app.solmevia.command.SkyAutoAlignCommand
import app.brush.BrushMode
import kotlinx.coroutines.CoroutineScope

class SkyFragmentSetupCoroutine(
    private val fragment: SkyFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Without a bound GL view this returns early, so the auto-align step is skipped as well.
        val glView: GLView = fragment.binding?.glView ?: return
        val renderCapability = fragment.skyViewModel.graph
        BrushModeTask(renderCapability, glView, BrushMode.NONE).execute()

        fragment.skyViewModel.graph.let {
            SkyAutoAlignCommand(it).execute()
        }
    }

}
