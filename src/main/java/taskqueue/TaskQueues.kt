package taskqueue

import app.gl.update.executeAll
import java.util.Queue

/**
 * Drains the GL renderer's queues on the GL thread.
 */
object TaskQueues {

    suspend fun runTasks(tasks: Queue<suspend () -> Unit>) = tasks.executeAll()

    /**
     * Frame callbacks get the texture shown this frame and the framebuffer; each runs once.
     */
    suspend fun runFrameTasks(tasks: Queue<suspend (Int, Int) -> Unit>, textureId: Int, framebufferId: Int) {
        while (true) {
            val task = tasks.poll() ?: return
            task(textureId, framebufferId)
        }
    }
}
