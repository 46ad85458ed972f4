package app.semaphore

import java.util.concurrent.atomic.AtomicReferenceArray
import uo.t_2
import kotlin.coroutines.CoroutineContext

class SemaphoreSegment(id: Long, prev: SemaphoreSegment?, pointers: Int) : t_2<SemaphoreSegment>(id, prev, pointers) {

    override fun j(
        index: Int,
        context: CoroutineContext,
    ) {
        // The slot is set to CANCELLED before k() is called, so k() sees it already cleared.
        states.set(index, SemaphoreConfig.CANCELLED)

        k()
    }

    override fun i(): Int = SemaphoreConfig.SEGMENT_SIZE

    override fun toString(): String = "SemaphoreSegment[id=${c}, hashCode=${hashCode()}]"

    val states = AtomicReferenceArray<Any?>(SemaphoreConfig.SEGMENT_SIZE)

}
