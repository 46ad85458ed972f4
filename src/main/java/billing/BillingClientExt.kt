package billing

import billing2.BillingResponseCode
import billingerror.BillingException
import com.android.billingclient.api.c_2
import k8.e_2
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

internal suspend fun e_2.connect() {

    // Returns early when c() is true; otherwise suspends until the connection callback answers.
    if (c()) return

    val connected = suspendCancellableCoroutine<Boolean> {

        g(BillingConnectionCallback(it))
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

val c_2.isOk: Boolean
    // 0 is the billing library's OK response code
    get() = a == 0

suspend fun <R> e_2.a_2.withClient(
      block: suspend e_2.() -> R
): R = withContext(Dispatchers.IO) {

    // A no-op listener is set before build(), so purchase updates are ignored here.
    setListener { _, _ -> }

    val client = build()
    with(client) {

        connect()

        try {
            // b() runs after block even if block throws or is cancelled.
            block()
        } finally {
            b()
        }
    }
}
