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
     * passed.
     */
    fun debounce(scope: CoroutineScope, f: suspend () -> Unit) {
        if (job == null) {
            job = scope.launch {
                f.invoke()
                delay(windowMillis)
                job = null
            }
        }
    }
}
