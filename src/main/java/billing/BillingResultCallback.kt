/*
 * Adapts the acknowledge-purchase callback to a suspended Unit continuation. An OK result resumes
 * it with Unit, and any other result resumes it with a BillingException built from that result.
 */
package billing

import billingerror.BillingException
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CancellableContinuation

internal class BillingResultCallback(
      val continuation: CancellableContinuation<Unit>
) : AcknowledgePurchaseResponseListener {

    override fun onAcknowledgePurchaseResponse(it: BillingResult) {
        if (it.isOk) {
            continuation.resumeWith(Result.success(Unit))
        } else {
            continuation.resumeWith(Result.failure(BillingException(it)))
        }
    }
}
