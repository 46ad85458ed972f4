package purchase2

import ai.prinolix.photoeditor.ui.detail.PurchaseViewModel
import paywall.PaywallState

// Selects the weekly card and deselects the others; does nothing until the packages are loaded.
internal fun PurchaseViewModel.onWeeklyPackageSelection() {
    // Returns early unless loaded, so taps during Error or Idle change nothing.
    val loadedPackages = pricing.value as? PaywallState.Loaded ?: return
    // Weekly has no trial, so the explanation is cleared and the non-trial label used.
    pricing.value = loadedPackages.copy(
        yearlyCard = loadedPackages.yearlyCard.copy(isSelected = false),
        weeklyCard = loadedPackages.weeklyCard.copy(isSelected = true),
        lifetimeCard = loadedPackages.lifetimeCard.copy(isSelected = false),
        actionButtonText = purchaseButtonLabel(isTrialEligible = false),
        explanationText = null
    )
}
