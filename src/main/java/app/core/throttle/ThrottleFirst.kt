package app.core.throttle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ThrottleFirst(
    private val windowMillis: Long
) {
    private var job: Job? = null

    /**
     * The first call runs f at once; calls are dropped until f returns and windowMillis more have
     * passed, or until that run ends early (its scope cancelled, or f failed).
     */
    fun debounce(scope: CoroutineScope, f: suspend () -> Unit) {
        if (job?.isActive != true) {
            job = scope.launch {
                f.invoke()
                delay(windowMillis)
                job = null
            }
        }
    }
}
