/*
 * Runs a GestureListenerCommand on the fragment's GL view, using the view model's graph and the
 * given gesture mode. Nothing happens when the binding or the view is absent.
 */
package app.dispatch2

import ai.prinolix.solmevia.ui.SkyFragment
import app.solmevia.command.GestureListenerCommand
import app.solmevia.command.GestureMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class SkyFragmentGlViewObserver(
    private val fragment: SkyFragment,
    private val gestureMode: GestureMode
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.binding?.glView?.let {
            val renderCapability = fragment.skyViewModel.graph
            GestureListenerCommand(renderCapability, it, gestureMode).execute()
        }
    }


    /**
     * Opens its own scope, so callers need not supply one to invoke.
     */
    suspend fun run() = coroutineScope { invoke(this) }
}
