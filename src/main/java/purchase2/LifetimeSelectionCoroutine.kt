package purchase2

import ai.prinolix.photoeditor.ui.detail.PurchaseViewModel
import paywall.PaywallState

// Selects the lifetime card and deselects the others; does nothing until the packages are loaded.
internal fun PurchaseViewModel.onLifetimePackageSelection() {
    // Returns early unless loaded, so taps during Error or Idle change nothing.
    val loadedPackages = pricing.value as? PaywallState.Loaded ?: return
    // Lifetime has no trial, so the explanation is cleared and the non-trial label used.
    pricing.value = loadedPackages.copy(
        yearlyCard = loadedPackages.yearlyCard.copy(isSelected = false),
        weeklyCard = loadedPackages.weeklyCard.copy(isSelected = false),
        lifetimeCard = loadedPackages.lifetimeCard.copy(isSelected = true),
        actionButtonText = purchaseButtonLabel(isTrialEligible = false),
        explanationText = null
    )
}
