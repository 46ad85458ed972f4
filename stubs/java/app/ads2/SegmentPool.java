// Stand-in for okio's internal SegmentPool as the Tapjoy SDK carries it (shrunk): reuses a few
// drained segments.
package app.ads2;

import app.io.Segment;

public final class SegmentPool {
    private static Segment free;
    private static int count;

    private SegmentPool() {
    }

    public static synchronized Segment take() {
        Segment result = free;
        if (result == null) {
            return new Segment();
        }
        free = result.next;
        result.next = null;
        count--;
        return result;
    }

    public static synchronized void recycle(Segment segment) {
        if (count >= 8) {
            return;
        }
        segment.pos = 0;
        segment.limit = 0;
        segment.owner = true;
        segment.prev = null;
        segment.next = free;
        free = segment;
        count++;
    }
}
