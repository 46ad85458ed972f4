/*
 * Declares suspend billing operations that each report through a Result: querying and consuming
 * purchases, fetching product details for given IDs and type, and running a purchase flow from an
 * Activity.
 */
package app.billing

import billing2.ProductType
import billing2.PurchaseWrapper
import billing2.Result
import billing2.SkuDetailsWrapper
import android.app.Activity

interface BillingRepository {
    suspend fun queryPurchases(productType: ProductType): Result<List<PurchaseWrapper>>
    suspend fun consumePurchase(purchase: PurchaseWrapper): Result<Unit>
    suspend fun queryProductDetails(productIds: List<String>, productType: ProductType): Result<List<SkuDetailsWrapper>>
    suspend fun launchPurchaseFlow(activity: Activity, skuDetails: SkuDetailsWrapper): Result<PurchaseWrapper>
}
