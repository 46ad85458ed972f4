/*
 * Each operation becomes a suspending call. The work runs inside withClient or
 * withPurchaseListener on a client from a fresh builder, and the billing callback resumes a
 * cancellable continuation. catching wraps the value in Result.Success or turns a BillingException
 * into Result.Error. Purchase and product lists are wrapped item by item after the call returns.
 */
package app.billingdata

import android.app.Activity
import app.billing.BillingRepository
import billing.BillingResultCallback
import billing.SkuDetailsCallback
import billing.isOk
import billing.resumeSafely
import billing.withClient
import billing.withPurchaseListener
import billing2.BillingResponseCode
import billing2.ProductType
import billing2.PurchaseWrapper
import billing2.Result
import billing2.SkuDetailsWrapper
import billingerror.BillingException
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetailsParams
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * BillingRepository on the Play Billing client. Each call builds a client from a fresh builder,
 * connects, runs, and disconnects; a BillingException becomes a Result.Error with its code.
 */
class DefaultBillingRepository(private val builderProvider: () -> Any) : BillingRepository {

    /**
     * The provider returns Any; anything other than a BillingClient.Builder fails this cast with a
     * ClassCastException, which catching does not convert.
     */
    private fun builder() = builderProvider() as BillingClient.Builder

    /**
     * Only BillingException becomes Result.Error; any other exception, cancellation included,
     * propagates. A null message turns into an empty string.
     */
    private suspend fun <T> catching(block: suspend () -> T): Result<T> = try {
        Result.Success(block())
    } catch (e: BillingException) {
        Result.Error(e.code, e.message.orEmpty())
    }

    override suspend fun queryPurchases(productType: ProductType): Result<List<PurchaseWrapper>> = catching {
        builder().withClient {
            // A non-OK billing result is handed to resumeSafely as a failure wrapping
            // BillingException, so catching can report its code. The product type is passed in its
            // string form.
            suspendCancellableCoroutine<List<Purchase>> { continuation ->
                queryPurchasesAsync(productType.toString()) { result, purchases ->
                    resumeSafely(
                        continuation,
                        if (result.isOk) kotlin.Result.success(purchases)
                        else kotlin.Result.failure(BillingException(result))
                    )
                }
            }
        }.map(::PurchaseWrapper)
    }

    override suspend fun consumePurchase(purchase: PurchaseWrapper): Result<Unit> = catching {
        builder().withClient {
            suspendCancellableCoroutine<Unit> {
                // Acknowledges the purchase by its token; BillingResultCallback gets the
                // continuation and decides how it resumes.
                acknowledgePurchase(
                    AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchase.purchaseToken).build(),
                    BillingResultCallback(it)
                )
            }
        }
    }

    override suspend fun queryProductDetails(
        productIds: List<String>,
        productType: ProductType
    ): Result<List<SkuDetailsWrapper>> = catching {
        builder().withClient {
            // All ids go into one request of the given type; SkuDetailsCallback resumes with the
            // list, and each entry is then wrapped.
            suspendCancellableCoroutine { continuation ->
                querySkuDetailsAsync(
                    SkuDetailsParams.newBuilder().setSkusList(productIds).setType(productType.toString()).build(),
                    SkuDetailsCallback(continuation)
                )
            }
        }.map(::SkuDetailsWrapper)
    }

    /**
     * A flow that the client refuses to start ends at once with its code; otherwise the listener's
     * first answer is the result: its first purchase, or its code when it reports none
     * (USER_CANCELED when the user backs out).
     */
    override suspend fun launchPurchaseFlow(activity: Activity, skuDetails: SkuDetailsWrapper): Result<PurchaseWrapper> =
        catching {
            // The block only launches the flow; withPurchaseListener returns the purchases the
            // listener reports afterwards.
            val purchases = builder().withPurchaseListener {
                val result = launchBillingFlow(
                    activity,
                    BillingFlowParams.newBuilder().setSkuDetails(skuDetails.skuDetails).build()
                )
                // A refused launch throws here, so no purchase answer is waited for.
                if (!result.isOk) throw BillingException(result)
            }
            // Only the first purchase is kept. An empty list throws ITEM_UNAVAILABLE, so the
            // caller gets Result.Error with that code.
            PurchaseWrapper(
                purchases.firstOrNull()
                    ?: throw BillingException("No purchase was made", BillingResponseCode.ITEM_UNAVAILABLE)
            )
        }
}
