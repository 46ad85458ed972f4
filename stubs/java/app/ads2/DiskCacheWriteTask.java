// Stand-in for the Tapjoy SDK's disk cache write (shrunk): stores the image bytes under the URL's key
// and records its expiry (now + maxAge seconds) and size.
package app.ads2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public final class DiskCacheWriteTask implements Runnable {
    public final DiskCache cache;
    public final URL url;
    public final InputStream in;
    public final long maxAge;

    public DiskCacheWriteTask(DiskCache cache, URL url, InputStream in, long maxAge) {
        this.cache = cache;
        this.url = url;
        this.in = in;
        this.maxAge = maxAge;
    }

    @Override
    public void run() {
        synchronized (cache) {
            String key = cache.keyFor(url);
            File file = cache.fileFor(key);
            try (OutputStream out = new FileOutputStream(file)) {
                long size = app.io.Streams.copy(in, out);
                cache.expirations.edit().putLong(key, Clock.now() + maxAge * 1000L).commit();
                cache.metadata.edit().putLong(key, size).commit();
            } catch (IOException e) {
                file.delete();
            }
        }
    }
}
