package app.dispatch2

import ai.prinolix.solmevia.ui.SkyViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * "Try again" after a failed setup: the editor is set up again from the session's image.
 */
class InitFeatureJob(private val viewModel: SkyViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.reloadInput()
}
