package app.semaphore

import va.Symbol
import app.ads2.SystemProps

object SemaphoreConfig {

    val MAX_SPIN_CYCLES = SystemProps.systemProp("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 0, 0, 12)

    val PERMIT = Symbol("PERMIT", 1)
    val TAKEN = Symbol("TAKEN", 1)
    val BROKEN = Symbol("BROKEN", 1)

    // Stored in a segment slot once that slot has been cleared.
    val CANCELLED = Symbol("CANCELLED", 1)

    /**
     * Also the length of each SemaphoreSegment states array, so slot indexes run 0 until this.
     */
    val SEGMENT_SIZE = SystemProps.systemProp("kotlinx.coroutines.semaphore.segmentSize", 16, 0, 0, 12)

}
