/*
 * Fetches the lifetime product and both subscriptions from the billing repository, turns each into
 * a package card and publishes the outcome through pricing. The cards are keyed by PackageKey, and
 * the yearly card carries a discount measured against the weekly one and starts selected. The
 * selection handlers later copy the Loaded state built here and do nothing while pricing holds
 * another state.
 */
package purchase2

import ai.prinolix.photoeditor.ui.detail.PurchaseViewModel
import billing.getAllSku
import billing2.Result
import com.mirator.skychanger.R
import paywall.PackageCardState
import paywall.PackageKey
import paywall.PaywallState
import paywall.ResourceText

// Loads the lifetime product and the weekly and yearly subscriptions and publishes the package cards,
// or Idle when a package is missing or the lookup fails.
internal suspend fun PurchaseViewModel.loadSkus() {
    // Error is posted before the lookup starts, so observers see it until a later post in this
    // method replaces it.
    pricing.postValue(PaywallState.Error)
    val lifetimeSku = listOf("product_lifetime")
    val subscriptionSkus = listOf("weekly_subscription", "yearly_subscription")
    when (val result = billingRepository.getAllSku(lifetimeSku, subscriptionSkus)) {
        is Result.Success -> {
            val data = result.data
            // If two products map to the same key, associateBy keeps the last one in data.
            val skuDetailsMap = data.associateBy { PackageKey.fromSku(it.sku) }
            // Built before the yearly card because the yearly discount is measured against these
            // details.
            val weeklyCard: PackageCardState? = skuDetailsMap[PackageKey.WEEKLY_KEY]?.let { skuDetails ->
                val weeklyPrice = PackageKey.priceOf(skuDetails)
                PackageCardState(
                    title = R.string.weekly,
                    price = weeklyPrice,
                    interval = ResourceText(R.string.week_interval),
                    skuDetails = skuDetails
                )
            }
            // With no weekly product, null is passed to discountOf, and if that yields null the
            // card shows no discount label.
            val yearlyCard: PackageCardState? = skuDetailsMap[PackageKey.YEARLY_KEY]?.let { skuDetails ->
                val discountPercentage = PackageKey.discountOf(skuDetails, weeklyCard?.skuDetails)
                // The saving against the weekly package is shown on the card.
                val discount = discountPercentage?.let { ResourceText(R.string.discount_label, listOf(it)) }
                val yearlyPrice = PackageKey.priceOf(skuDetails)
                PackageCardState(
                    title = R.string.yearly,
                    price = yearlyPrice,
                    interval = ResourceText(R.string.year_interval),
                    discount = discount,
                    skuDetails = skuDetails,
                    isSelected = true
                )
            }
            val lifetimeCard: PackageCardState? = skuDetailsMap[PackageKey.LIFETIME_KEY]?.let { skuDetails ->
                val lifetimePrice = PackageKey.priceOf(skuDetails)
                PackageCardState(
                    title = R.string.lifetime,
                    price = lifetimePrice,
                    skuDetails = skuDetails
                )
            }
            // All three products must be found; any missing one ends in Idle rather than a partial
            // paywall.
            if (weeklyCard != null && yearlyCard != null && lifetimeCard != null) {
                // The yearly card was built selected, so this state starts with its trial
                // explanation and the start_free_trial label.
                val loaded = PaywallState.Loaded(
                    yearlyCard = yearlyCard,
                    weeklyCard = weeklyCard,
                    lifetimeCard = lifetimeCard,
                    explanationText =
                        if (yearlyCard.isSelected) buildExplanation(yearlyCard.skuDetails)
                        else null,
                    actionButtonText =
                        if (yearlyCard.isSelected) ResourceText(R.string.start_free_trial)
                        else ResourceText(R.string.continue_btn)
                )
                pricing.postValue(loaded)
            } else {
                pricing.postValue(PaywallState.Idle)
            }
        }
        is Result.Error -> {
            pricing.postValue(PaywallState.Idle)
        }
    }
}
