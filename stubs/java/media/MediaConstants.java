// Stand-in for ExoPlayer's C constants that the shrinker merged in (a class-initialisation read);
// hands on to the served ExoPlayer C.
package media;

import com.google.android.exoplayer2.C;
import java.util.UUID;

public final class MediaConstants {

    public static final UUID DEFAULT_UUID = C.UUID_NIL;

    private MediaConstants() {
    }
}
