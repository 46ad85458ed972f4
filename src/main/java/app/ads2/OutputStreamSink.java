/*
 * Adapts an OutputStream into a Sink that drains a Buffer's segments into the stream, checking the
 * timeout object for interruption before each chunk. Failures are rethrown unchecked through
 * sneakyThrow.
 */
package app.ads2;

import app.gl.CanvasGeometry;
import app.io.Segment;

import java.io.IOException;
import java.io.OutputStream;

public final class OutputStreamSink implements Sink {

    public final CanvasGeometry timeout;
    public final OutputStream out;

    public OutputStreamSink(final CanvasGeometry timeout, final OutputStream out) {
        this.timeout = timeout;
        this.out = out;
    }

    @Override
    public void write(final Buffer source, final long byteCount) {
        try {
            // Rejects a byteCount larger than the buffer holds before anything is written.
            Util.checkOffsetAndCount(source.size, 0L, byteCount);

            long remaining = byteCount;

            while (remaining > 0L) {
                timeout.throwIfInterrupted();
                final Segment head = source.head;
                final int toCopy = (int) Math.min(remaining, head.limit - head.pos);
                out.write(head.data, head.pos, toCopy);

                head.pos += toCopy;
                remaining -= toCopy;
                source.size -= toCopy;

                // Each fully drained head segment is unlinked and returned to the pool; e.g. 10000
                // bytes over a full 8192-byte head writes 8192, pops it, then writes 1808 from the
                // next segment.
                if (head.pos == head.limit) {
                    source.head = head.pop();
                    SegmentPool.recycle(head);
                }
            }
        } catch (final Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void flush() throws IOException {
        out.flush();
    }

    @Override
    public final void close() {
        try {
            out.close();
        } catch (final Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final String toString() {
        return "sink(" + out + ")";
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable throwable) throws T {
        throw (T) throwable;
    }
}
