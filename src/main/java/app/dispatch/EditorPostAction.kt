/*
 * Each call posts a new one-shot Event to the home container view model's editorPostEvent
 * LiveData.
 */
package app.dispatch

import ai.prinolix.editor.home.ui.container.HomeContainerFragment
import app.core.throttle.Event

class EditorPostAction(private val fragment: HomeContainerFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.homeContainerViewModel.editorPostEvent.value = Event(Unit)
    }
}
