// Stand-in for androidx core's FontsContractCompat.FontInfo as the shrinker renamed it: a font
// provider's result code and the font file's uri.
package fonts;

import android.net.Uri;

public final class FontResult {

    public final int resultCode;
    public final Uri source;

    public FontResult(int resultCode, Uri source) {
        this.resultCode = resultCode;
        this.source = source;
    }
}
