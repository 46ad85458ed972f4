// Stand-in for androidx core's TypefaceCompatUtil as the shrinker renamed it; hands on to its mmap.
package typefaces;

import android.content.Context;
import android.net.Uri;
import androidx.core.graphics.TypefaceCompatUtil;
import java.nio.ByteBuffer;

public final class FontFiles {

    private FontFiles() {
    }

    /** The font file mapped into memory, or null when it cannot be opened. */
    public static ByteBuffer map(Context context, Uri uri) {
        return TypefaceCompatUtil.mmap(context, null, uri);
    }
}
