// Stand-in for emoji2's FontRequestEmojiCompatConfig loader (FontRequestMetadataLoader is
// package-private in the library; the shrinker named them k_2 / b_2): fetches the emoji font through
// the font provider and hands the result to the callback that load() received.
package androidx.emoji2.text;

import android.content.Context;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

public final class k_2 {

    private k_2() {
    }

    public static final class b_2 {
        /** Context, font request, font provider helper, lock and the callback of load(). */
        public final Context a;
        public final FontRequest request;
        public final Object c;
        public final Object d = new Object();
        public EmojiCompat.MetadataRepoLoaderCallback h;

        public b_2(Context context, FontRequest request, Object fontProviderHelper) {
            this.a = context.getApplicationContext();
            this.request = request;
            this.c = fontProviderHelper;
        }

        /** retrieveFontInfo: the first font the provider returns. */
        public FontsContractCompat.FontInfo d() {
            FontsContractCompat.FontFamilyResult family;
            try {
                family = FontsContractCompat.fetchFonts(a, null, request);
            } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                throw new RuntimeException("provider not found", e);
            }
            if (family.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
                throw new RuntimeException("fetchFonts failed (" + family.getStatusCode() + ")");
            }
            FontsContractCompat.FontInfo[] fonts = family.getFonts();
            if (fonts == null || fonts.length == 0) {
                throw new RuntimeException("fetchFonts failed (empty result)");
            }
            return fonts[0];
        }

        /** cleanUp: the callback is dropped once it has been told the outcome. */
        public void b() {
            synchronized (d) {
                h = null;
            }
        }
    }
}
