package purchase2

import ai.prinolix.photoeditor.ui.detail.PurchaseViewModel
import app.core.throttle.Event
import paywall.PaywallState

// Emits the sku of the selected package: weekly if selected, else lifetime if selected, else yearly.
internal fun PurchaseViewModel.purchase(selectedPackage: PaywallState.Loaded) {
    // Yearly is the fallback, so a state with no card selected emits the yearly sku.
    events.value = Event(
        if (selectedPackage.weeklyCard.isSelected) {
            selectedPackage.weeklyCard.skuDetails
        } else if (selectedPackage.lifetimeCard.isSelected) {
            selectedPackage.lifetimeCard.skuDetails
        } else {
            selectedPackage.yearlyCard.skuDetails
        }
    )
}
