// Stand-in for kotlinx.coroutines.internal.Segment (internal to kotlinx-coroutines, merged in by the
// shrinker): one segment of a linked list of fixed-size slot arrays, removed once all slots are cleaned.
package uo;

import java.util.concurrent.atomic.AtomicInteger;
import kotlin.coroutines.CoroutineContext;

public abstract class Segment<S extends Segment<S>> {

    /** Segment id. */
    public final long id;

    public volatile S prev;

    private final AtomicInteger pointers;

    private final AtomicInteger cleaned = new AtomicInteger();

    /** Set once the segment is logically removed from the list. */
    public volatile boolean removed;

    public Segment(long id, S prev, int pointers) {
        this.id = id;
        this.prev = prev;
        this.pointers = new AtomicInteger(pointers);
    }

    /** Number of slots in this segment. */
    public abstract int numberOfSlots();

    /** Called when the waiter in slot [index] is cancelled. */
    public abstract void onCancellation(int index, CoroutineContext context);

    /** A slot was cleaned: once every slot is cleaned and nothing points here, the segment is removed. */
    public final void onSlotCleaned() {
        if (cleaned.incrementAndGet() == numberOfSlots() && pointers.get() == 0) {
            removed = true;
        }
    }
}
