/*
 * Contract for writing an object to a stream and reading one back.
 */
package app.ads2;

import java.io.InputStream;
import java.io.OutputStream;

public interface Serializer<T> {
    void write(final OutputStream out, final Object object);

    Object read(final InputStream in);
}
