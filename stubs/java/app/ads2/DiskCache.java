// Stand-in for the Tapjoy SDK's image disk cache (shrunk): files named by URL hash in [directory], with
// each file's expiry time and size in two preference stores (expirations/timestamps and
// metadata/sizes name the same stores). Without a context (never set here) it is off.
package app.ads2;

import android.content.Context;
import android.content.SharedPreferences;
import java.io.File;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DiskCache {
    public static final DiskCache INSTANCE = new DiskCache();
    public Context context;
    public File directory;
    public SharedPreferences expirations;
    public SharedPreferences metadata;
    public SharedPreferences timestamps;
    public SharedPreferences sizes;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public File directory() {
        return directory;
    }

    public String keyFor(URL url) {
        return Integer.toHexString(url.toString().hashCode());
    }

    public File fileFor(String key) {
        return new File(directory, key);
    }
}
