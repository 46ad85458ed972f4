/*
 * Calls the in-app query and then the subscription query on a BillingRepository, and merges the
 * two results through zip into one list.
 */
package billing

import app.billing.BillingRepository
import billing2.ProductType
import billing2.PurchaseWrapper
import billing2.Result
import billing2.SkuDetailsWrapper
import billing2.zip

suspend fun BillingRepository.getAllActivePurchases(): Result<List<PurchaseWrapper>> {

    val inAppQuery = queryPurchases(ProductType.INAPP)
    val subsQuery = queryPurchases(ProductType.SUBS)

    // The lambda puts in-app entries ahead of subscription ones, so two in-app purchases and one
    // subscription give a three-item list in that order.
    val all = inAppQuery.zip(subsQuery) { app, sub ->

        (app + sub)
    }

    return all
}

suspend fun BillingRepository.getAllSku(
      inappSkus: List<String>,
      subsSkus: List<String>
): Result<List<SkuDetailsWrapper>> {

    val inAppQuery = queryProductDetails(inappSkus, ProductType.INAPP)
    val subsQuery = queryProductDetails(subsSkus, ProductType.SUBS)

    val all = inAppQuery.zip(subsQuery) { app, sub ->

        (app + sub)
    }
    return all
}
