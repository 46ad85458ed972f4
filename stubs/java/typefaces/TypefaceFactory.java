// Stand-in for androidx core's TypefaceCompat implementation as the shrinker renamed it: builds a
// typeface from a font provider's file.
package typefaces;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;
import androidx.core.provider.FontsContractCompat.FontInfo;
import java.io.IOException;

public final class TypefaceFactory {

    public static final TypefaceFactory impl = new TypefaceFactory();

    public Typeface create(Context context, FontInfo[] fonts, int style) {
        if (fonts.length == 0) {
            return null;
        }
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(fonts[0].getUri(), "r", null)) {
            return pfd == null ? null : Typeface.create(new Typeface.Builder(pfd.getFileDescriptor()).build(), style);
        } catch (IOException e) {
            return null;
        }
    }
}
