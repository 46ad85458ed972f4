package app.gl.update

import java.util.Queue

/**
 * Runs and removes every queued update in order, including updates queued while it runs.
 */
suspend fun Queue<suspend () -> Unit>.executeAll() {
    while (true) {
        val update = poll() ?: return
        update()
    }
}
