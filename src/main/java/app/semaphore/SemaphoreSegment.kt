package app.semaphore

import java.util.concurrent.atomic.AtomicReferenceArray
import uo.Segment
import kotlin.coroutines.CoroutineContext

class SemaphoreSegment(id: Long, prev: SemaphoreSegment?, pointers: Int) : Segment<SemaphoreSegment>(id, prev, pointers) {

    override fun onCancellation(
        index: Int,
        context: CoroutineContext,
    ) {
        // The slot is set to CANCELLED before onSlotCleaned() is called, so it sees the slot already cleared.
        states.set(index, SemaphoreConfig.CANCELLED)

        onSlotCleaned()
    }

    override fun numberOfSlots(): Int = SemaphoreConfig.SEGMENT_SIZE

    override fun toString(): String = "SemaphoreSegment[id=${id}, hashCode=${hashCode()}]"

    val states = AtomicReferenceArray<Any?>(SemaphoreConfig.SEGMENT_SIZE)

}
