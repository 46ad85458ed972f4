package billing

import billingerror.BillingException
import com.android.billingclient.api.c_2
import k8.b_2
import kotlinx.coroutines.CancellableContinuation

internal class BillingResultCallback(
      val continuation: CancellableContinuation<Unit>
) : b_2 {

    /**
     * Resumes directly rather than through resumeSafely; a non-OK result becomes a
     * BillingException.
     */
    override fun a(it: c_2) {
        if (it.isOk) {
            continuation.resumeWith(Result.success(Unit))
        } else {
            continuation.resumeWith(Result.failure(BillingException(it)))
        }
    }
}
