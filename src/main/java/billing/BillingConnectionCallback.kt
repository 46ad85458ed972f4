package billing

import billing2.BillingResponseCode
import billingerror.BillingException
import com.android.billingclient.api.c_2
import k8.h_2
import kotlinx.coroutines.CancellableContinuation

internal class BillingConnectionCallback(
      val continuation: CancellableContinuation<Boolean>
) : h_2 {

    /**
     * A non-OK setup result fails the continuation with a BillingException built from that result.
     */
    override fun a(result: c_2) {
        if (result.isOk) {
            resumeSafely(continuation, Result.success(true))
        } else {
            resumeSafely(continuation, Result.failure<Boolean>(BillingException(result)))
        }
    }

    /**
     * Reports a disconnect as SERVICE_DISCONNECTED; resumeSafely keeps a disconnect after setup
     * finished from resuming twice.
     */
    override fun b() {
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
