package purchase2

import ai.prinolix.photoeditor.ui.detail.PurchaseViewModel
import kotlinx.coroutines.CoroutineScope
import paywall.PaywallState
import kotlin.coroutines.Continuation

// Selects the lifetime card and deselects the others; does nothing until the packages are loaded.
internal fun PurchaseViewModel.onLifetimePackageSelection() {
    // Returns early unless loaded, so taps during Error or Idle change nothing.
    val loadedPackages = pricing.value as? PaywallState.Loaded ?: return
    // Lifetime has no trial, so the explanation is cleared and the non-trial label used.
    pricing.postValue(loadedPackages.copy(
        yearlyCard = loadedPackages.yearlyCard.copy(isSelected = false),
        weeklyCard = loadedPackages.weeklyCard.copy(isSelected = false),
        lifetimeCard = loadedPackages.lifetimeCard.copy(isSelected = true),
        actionButtonText = purchaseButtonLabel(isTrialEligible = false),
        explanationText = null
    ))
}

/** The lifetime card's click as the purchase binding launches it (completion is not used). */
internal class LifetimeSelectionCoroutine(
    private val viewModel: PurchaseViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.onLifetimePackageSelection()
}
