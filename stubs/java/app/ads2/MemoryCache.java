// Stand-in for the Tapjoy SDK's bitmap memory cache (shrunk): entries of an LruCache keyed by URL.
package app.ads2;

import android.graphics.Bitmap;
import java.net.URL;

public final class MemoryCache {
    public final LruCache cache;

    public MemoryCache(LruCache cache) {
        this.cache = cache;
    }

    public void put(URL url, Bitmap bitmap) {
        CacheEntry entry;
        synchronized (cache) {
            entry = cache.getEntry(url, true);
        }
        synchronized (entry) {
            entry.value = bitmap;
        }
    }
}
