// Stand-in for okio's Source as the Tapjoy SDK carries it (shrunk).
package app.ads2;

import java.io.IOException;

public interface Source {
    long read(Buffer sink, long byteCount) throws IOException;

    void close() throws IOException;
}
