/*
 * Buffers writes in its own Buffer and passes them to the wrapped Sink a whole segment at a time:
 * every write method appends to the buffer and then calls emitCompleteSegments. flush pushes
 * everything, and close pushes the rest and then closes the sink. After close, every write, flush
 * and emitCompleteSegments throws IllegalStateException.
 */
package app.ads2;

import app.io.Segment;

import java.io.IOException;

public final class RealBufferedSink implements BufferedSink {

    public final Buffer buffer = new Buffer();
    public final Sink sink;

    public boolean closed;

    public RealBufferedSink(final Sink sink) {
        this.sink = sink;
    }

    @Override
    public void write(final Buffer source, final long byteCount) {
        if (closed) {
            throw new IllegalStateException("closed");
        }

        buffer.write(source, byteCount);
        emitCompleteSegments();
    }

    @Override
    public BufferedSink writeUtf8(final String string) {
        if (closed) {
            throw new IllegalStateException("closed");
        }

        buffer.writeUtf8(string);
        return emitCompleteSegments();
    }

    @Override
    public BufferedSink write(final ByteString byteString) {
        if (closed) {
            throw new IllegalStateException("closed");
        }

        if (byteString == null) {
            throw new IllegalArgumentException("byteString == null");
        }

        byteString.write(buffer);
        return emitCompleteSegments();
    }


    @Override
    public BufferedSink writeInt(final int i) {
        if (closed) {
            throw new IllegalStateException("closed");
        }

        buffer.writeInt(i);
        return emitCompleteSegments();
    }

    @Override
    public BufferedSink writeLong(final long v) {
        if (closed) {
            throw new IllegalStateException("closed");
        }

        buffer.writeLong(v);
        return emitCompleteSegments();
    }

    @Override
    public BufferedSink writeByte(final int b) {
        if (closed) {
            throw new IllegalStateException("closed");
        }

        buffer.writeByte(b);
        return emitCompleteSegments();
    }

    /**
     * Sends all buffered bytes except those in a tail segment this buffer owns and can still fill,
     * so small writes are gathered into full segments.
     */
    public final BufferedSink emitCompleteSegments() {
        if (closed) {
            throw new IllegalStateException("closed");
        }

        long byteCount = buffer.size;

        if (byteCount != 0L) {
            // a tail segment that is still writable is held back
            final Segment tail = buffer.head.prev;

            if (tail.limit < 8192 && tail.owner) {
                // E.g. 10000 bytes held as a full 8192-byte segment plus a tail with pos 0 and
                // limit 1808: 8192 are written and 1808 stay buffered.
                byteCount -= tail.limit - tail.pos;
            }
        }

        if (byteCount > 0) {
            sink.write(buffer, byteCount);
        }

        return this;
    }

    @Override
    public void flush() throws IOException {
        if (closed) {
            throw new IllegalStateException("closed");
        }

        if (buffer.size > 0) {
            // Unlike emitCompleteSegments, a flush also sends the partial tail before flushing the
            // sink.
            sink.write(buffer, buffer.size);
        }

        sink.flush();
    }

    @Override
    public void close() {
        if (closed) {
            return;
        }

        // The first failure wins: a write error is kept over a later close error, and the sink is
        // still closed if the write failed.
        Throwable thrown = null;

        try {
            if (buffer.size > 0) {
                sink.write(buffer, buffer.size);
            }
        } catch (Throwable e) {
            thrown = e;
        }

        try {
            sink.close();
        } catch (Throwable e) {
            if (thrown == null) thrown = e;
        }

        // Marked closed before rethrowing, so a failed close is not retried and later close calls
        // return at once.
        closed = true;

        if (thrown != null) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String toString() {
        return "buffer(" + sink + ")";
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable throwable) throws T {
        throw (T) throwable;
    }
}
