/*
 * Runs only the last of rapid calls: each call cancels the previous job, even one already inside
 * f, and runs f after 300 ms.
 */
package app.core.throttle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ThrottleLatest {

    @JvmField
    var job: Job? = null

    val windowMillis: Long = 300

    fun debounce(scope: CoroutineScope, f: suspend () -> Unit) {
        job?.cancel()
        job = scope.launch {
            delay(windowMillis)
            f()
        }
    }
}
