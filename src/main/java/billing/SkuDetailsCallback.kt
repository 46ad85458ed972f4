package billing

import billingerror.BillingException
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.c_2
import k8.n_2
import kotlinx.coroutines.CancellableContinuation

internal class SkuDetailsCallback(val continuation: CancellableContinuation<List<SkuDetails>>) : n_2 {

    override fun a(result: c_2, list: List<SkuDetails>?) {

        // An OK result with a null list counts as failure, so success always carries a non-null
        // list.
        if (result.isOk && list != null) {
            resumeSafely(continuation, Result.success(list))
        } else {
            resumeSafely(continuation, Result.failure<List<SkuDetails>>(BillingException(result)))
        }
    }
}
