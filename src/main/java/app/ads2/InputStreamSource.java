/*
 * Adapts an InputStream into a Source that reads straight into the tail segment of a Buffer,
 * checking the timeout object for interruption before each read.
 */
package app.ads2;

import app.gl.CanvasGeometry;
import app.io.Segment;

import java.io.IOException;
import java.io.InputStream;

public final class InputStreamSource implements Source {

    public final CanvasGeometry timeout;
    public final InputStream in;

    public InputStreamSource(final CanvasGeometry timeout, final InputStream in) {
        this.timeout = timeout;
        this.in = in;
    }

    @Override
    public final long read(final Buffer sink, final long byteCount) throws IOException {
        try {
            timeout.throwIfInterrupted();
            // Requests a tail with room for at least one byte; the read lands at its limit, so
            // bytes already there are kept.
            Segment tail = sink.writableSegment(1);
            // Reads no more than byteCount and the tail's free space. For example, limit 8000 allows
            // 192 bytes.
            final int maxToCopy = (int) Math.min(byteCount, 8192 - tail.limit);
            final int bytesRead = in.read(tail.data, tail.limit, maxToCopy);

            if (bytesRead == -1) {
                // End of stream returns -1 and changes neither the segment limit nor the sink
                // size.
                return -1;
            } else {
                tail.limit += bytesRead;
            }

            sink.size += bytesRead;

            return bytesRead;
        } catch (final AssertionError assertionError) {
            // Only an AssertionError with a cause and a message containing this text becomes an
            // IOException, so callers handle it like other I/O failures; any other AssertionError
            // is rethrown.
            if ((assertionError.getCause() != null && assertionError.getMessage() != null) && (assertionError.getMessage().contains("getsockname failed"))) {
                throw new IOException(assertionError);
            }

            throw assertionError;
        }
    }

    @Override
    public final void close() throws IOException {
        in.close();
    }

    @Override
    public final String toString() {
        return "source(" + in + ")";
    }
}
