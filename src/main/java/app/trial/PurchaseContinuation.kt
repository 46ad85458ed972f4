package app.trial

import ai.prinolix.photoeditor.ui.trial.TrialInfoViewModel
import app.core.throttle.Event
import app.trial.state.TrialInfoUiState

class PurchaseContinuation(
    private val viewModel: TrialInfoViewModel,
    private val product: TrialInfoUiState.Loaded
) {
    /**
     * Only emits a navigation event carrying the product; no purchase starts here.
     */
    fun purchase() {
        viewModel.navigationEvents.postValue(Event(product.product))
    }
}
