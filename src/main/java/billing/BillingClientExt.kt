package billing

import billing2.BillingResponseCode
import billingerror.BillingException
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

internal suspend fun BillingClient.connect() {

    // Returns early when isReady() is true; otherwise suspends until the connection callback answers.
    if (isReady()) return

    val connected = suspendCancellableCoroutine<Boolean> {

        startConnection(BillingConnectionCallback(it))
    }

    if (!connected) {
        throw BillingException(
              "Failed to connect",
              BillingResponseCode.SERVICE_DISCONNECTED
        )
    }
}

// Resumes only while the continuation is still active, otherwise cancels it
fun <T> resumeSafely(continuation: CancellableContinuation<T>, result: Result<T>) {
    if (continuation.isActive) continuation.resumeWith(result)
    else continuation.cancel(null)
}

val BillingResult.isOk: Boolean
    // 0 is the billing library's OK response code
    get() = responseCode == 0

suspend fun <R> BillingClient.Builder.withClient(
      block: suspend BillingClient.() -> R
): R = withContext(Dispatchers.IO) {

    // A no-op listener is set before build(), so purchase updates are ignored here.
    setListener { _, _ -> }

    val client = build()
    with(client) {

        connect()

        try {
            // endConnection() runs after block even if block throws or is cancelled.
            block()
        } finally {
            endConnection()
        }
    }
}
