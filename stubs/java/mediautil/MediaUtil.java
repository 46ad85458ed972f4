// Stand-in for ExoPlayer's Util as the shrinker renamed it (merged in under a project-like name);
// hands on to the served ExoPlayer Util and C.
package mediautil;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.Util;

public final class MediaUtil {

    /** The device's API level, as ExoPlayer reads it. */
    public static final int sdkInt = Util.SDK_INT;

    private MediaUtil() {
    }

    /** Microseconds to milliseconds; the unset time passes through unchanged. */
    public static long toMillis(long timeUs) {
        return C.usToMs(timeUs);
    }
}
