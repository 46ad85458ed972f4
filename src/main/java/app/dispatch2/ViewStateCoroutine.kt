package app.dispatch2

import ai.prinolix.solmevia.ui.SkyFragment
import app.core.throttle.Event
import app.loader.LoaderState
import kotlinx.coroutines.CoroutineScope

/**
 * Proceeding with the edit: it is rendered and stored as the session's image behind the loader,
 * then the processing screen shows (and hands the image on when it closes).
 */
class ViewStateCoroutine(private val fragment: SkyFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.skyViewModel
        fragment.setLoading(true, true)
        viewModel.savedUri = viewModel.saveEdit()
        fragment.setLoading(false, false)
        viewModel.uiState.value = Event(LoaderState(true, true))
    }
}
