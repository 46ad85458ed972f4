/*
 * Starts a purchase by posting the loaded product, wrapped in an Event, to the view model's
 * navigation events. It can run directly through purchase() or be launched as a suspend block,
 * where the scope argument goes unused.
 */
package app.trial

import ai.prinolix.photoeditor.ui.trial.TrialInfoViewModel
import app.core.throttle.Event
import app.trial.state.TrialInfoUiState
import kotlinx.coroutines.CoroutineScope

class PurchaseContinuation(
    private val viewModel: TrialInfoViewModel,
    private val product: TrialInfoUiState.Loaded
) : suspend (CoroutineScope) -> Unit {

    /** As a coroutine block (DispatchingClickListener kind 2 launches it). */
    override suspend fun invoke(scope: CoroutineScope) = purchase()

    fun purchase() {
        viewModel.navigationEvents.postValue(Event(product.product))
    }
}
