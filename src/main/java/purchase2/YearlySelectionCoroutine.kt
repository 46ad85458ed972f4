package purchase2

import ai.prinolix.photoeditor.ui.detail.PurchaseViewModel
import kotlinx.coroutines.CoroutineScope
import paywall.PaywallState
import kotlin.coroutines.Continuation

// Selects the yearly card, deselects the others and shows the trial explanation;
// does nothing until the packages are loaded.
internal fun PurchaseViewModel.onYearlyPackageSelection() {
    // Returns early unless loaded, so taps during Error or Idle change nothing.
    val loadedPackages = pricing.value as? PaywallState.Loaded ?: return
    // Only yearly is trial-eligible; its explanation is rebuilt from the yearly card's sku
    // details.
    pricing.postValue(loadedPackages.copy(
        yearlyCard = loadedPackages.yearlyCard.copy(isSelected = true),
        weeklyCard = loadedPackages.weeklyCard.copy(isSelected = false),
        lifetimeCard = loadedPackages.lifetimeCard.copy(isSelected = false),
        actionButtonText = purchaseButtonLabel(isTrialEligible = true),
        explanationText = buildExplanation(loadedPackages.yearlyCard.skuDetails)
    ))
}

/** The yearly card's click as the purchase binding launches it (completion is not used). */
internal class YearlySelectionCoroutine(
    private val viewModel: PurchaseViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.onYearlyPackageSelection()
}
