// Stand-in for okio's Sink as the Tapjoy SDK carries it (shrunk, members differ from okio's public API).
package app.ads2;

import java.io.IOException;

public interface Sink {
    void write(Buffer source, long byteCount);

    void flush() throws IOException;

    void close();
}
