package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BillingClient.Builder.withPurchaseListener(
      block: suspend BillingClient.() -> Unit
): List<Purchase> = withContext(Dispatchers.IO) {

    val deferredPurchases = CompletableDeferred<List<Purchase>>()

    // Only the first non-null purchases list completes the deferred; null updates are skipped and
    // later lists are dropped.
    setListener { _, purchases ->

        purchases?.also { deferredPurchases.complete(it) }
    }

    val client = build()
    with(client) {

        connect()

        block()

        try {
            // Suspends until the listener delivers purchases; if none arrive, this waits until
            // cancelled.
            deferredPurchases.await()
        } finally {
            endConnection()
        }
    }
}
