package billing

import billingerror.BillingException
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BillingClient.Builder.withPurchaseListener(
      block: suspend BillingClient.() -> Unit
): List<Purchase> = withContext(Dispatchers.IO) {

    val deferredPurchases = CompletableDeferred<List<Purchase>>()

    // Only the first update completes the deferred: its purchases, or, when it has none (the user
    // backed out or the flow failed), its result's code as a BillingException. Later ones are
    // dropped.
    setListener { result, purchases ->

        purchases?.also { deferredPurchases.complete(it) }
            ?: deferredPurchases.completeExceptionally(BillingException(result))
    }

    val client = build()
    with(client) {

        try {
            connect()

            block()

            // Suspends until the listener answers the flow. endConnection() runs even when
            // connecting or the block throws.
            deferredPurchases.await()
        } finally {
            endConnection()
        }
    }
}
