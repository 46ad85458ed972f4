package purchase2

import ai.prinolix.photoeditor.ui.detail.PurchaseViewModel
import app.core.throttle.Event
import kotlinx.coroutines.CoroutineScope
import paywall.PaywallState
import kotlin.coroutines.Continuation

// Emits the sku of the selected package: weekly if selected, else lifetime if selected, else yearly.
internal fun PurchaseViewModel.purchase(selectedPackage: PaywallState.Loaded) {
    // Yearly is the fallback, so a state with no card selected emits the yearly sku.
    events.postValue(Event(
        if (selectedPackage.weeklyCard.isSelected) {
            selectedPackage.weeklyCard.skuDetails
        } else if (selectedPackage.lifetimeCard.isSelected) {
            selectedPackage.lifetimeCard.skuDetails
        } else {
            selectedPackage.yearlyCard.skuDetails
        }
    ))
}

/** The purchase button's click as the purchase binding launches it (completion is not used). */
internal class PurchaseCoroutine(
    private val selectedPackage: PaywallState.Loaded,
    private val viewModel: PurchaseViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.purchase(selectedPackage)
}
