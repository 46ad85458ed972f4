package app.core.throttle

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The block ThrottleLatest.debounce launches (posted code builds it with the throttle, the function
 * to run and no continuation): waits the throttle's window, then runs f.
 */
class ThrottleLatestBlock(
    private val throttle: ThrottleLatest,
    private val f: suspend () -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(throttle.windowMillis)
        f()
    }
}
