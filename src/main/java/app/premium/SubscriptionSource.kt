package app.premium

import android.content.Context
import app.billing.BillingRepository
import app.period.PeriodParser
import billing.getAllActivePurchases
import billing2.PurchaseState
import billing2.Result
import paywall.PackageKey

/**
 * Asks the billing service which packages the user owns. Only a purchase in the PURCHASED state
 * counts: a pending one, or a failed query, leaves the user without premium.
 */
class SubscriptionSource(
    val context: Context,
    val periodParser: PeriodParser,
    val billingRepository: BillingRepository
) {
    /** The owned package found by the last check; null when none. */
    @Volatile
    var type: PackageKey? = null
        private set

    /** True when the last check found an owned package. */
    val isPremium: Boolean
        get() = type != null

    /** Queries the billing service and returns whether the user owns a package. */
    suspend fun check(): Boolean {
        val purchases = billingRepository.getAllActivePurchases()
        type = (purchases as? Result.Success)?.data
            ?.filter { it.purchaseState == PurchaseState.PURCHASED }
            ?.flatMap { it.purchase.skus }
            ?.firstNotNullOfOrNull { PackageKey.fromSku(it) }
        return isPremium
    }
}
