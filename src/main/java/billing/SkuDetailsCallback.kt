/*
 * Adapts the SKU details callback to a suspended continuation through resumeSafely, resuming with
 * the returned list or with a BillingException.
 */
package billing

import billingerror.BillingException
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetailsResponseListener
import kotlinx.coroutines.CancellableContinuation

internal class SkuDetailsCallback(val continuation: CancellableContinuation<List<SkuDetails>>) : SkuDetailsResponseListener {

    override fun onSkuDetailsResponse(result: BillingResult, list: List<SkuDetails>?) {

        // An OK code with a null list still counts as a failure, while an empty list counts as
        // success.
        if (result.isOk && list != null) {
            resumeSafely(continuation, Result.success(list))
        } else {
            resumeSafely(continuation, Result.failure<List<SkuDetails>>(BillingException(result)))
        }
    }
}
