/*
 * Turns the billing library's connection callback into a result for a suspended coroutine: a
 * successful setup resumes the continuation with true, and a failed setup or a lost service
 * resumes it with a BillingException.
 */
package billing

import billing2.BillingResponseCode
import billingerror.BillingException
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CancellableContinuation

internal class BillingConnectionCallback(
      val continuation: CancellableContinuation<Boolean>
) : BillingClientStateListener {

    override fun onBillingSetupFinished(result: BillingResult) {
        if (result.isOk) {
            resumeSafely(continuation, Result.success(true))
        } else {
            resumeSafely(continuation, Result.failure<Boolean>(BillingException(result)))
        }
    }

    /**
     * This goes through resumeSafely, so a disconnect that arrives after setup has already resumed
     * the continuation does not resume it a second time.
     */
    override fun onBillingServiceDisconnected() {
        resumeSafely(
              continuation, Result.failure<Boolean>(
              BillingException(
                    "Failed to connect to payment service",
                    BillingResponseCode.SERVICE_DISCONNECTED
              )
        )
        )
    }
}
