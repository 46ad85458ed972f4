package app.dispatch2

import ai.prinolix.solmevia.ui.SkyFragment

/**
 * Runs the editor's work on the GL view's thread, before its next frame.
 */
class LaunchHandler(private val fragment: SkyFragment) : (suspend () -> Unit) -> Unit {
    override fun invoke(task: suspend () -> Unit) {
        val glView = fragment.binding?.glView ?: return
        glView.renderer.postTask(task)
        glView.requestRender()
    }
}
