// Stand-in for ExoPlayer's SubtitleExtractor as the shrinker named it (gh.k_2): extracts a subtitle
// track with the decoder for its format.
package gh;

import com.google.android.exoplayer2.Format;
import vf.h_2;

public final class k_2 implements h_2 {

    public final String decoder;
    public final Format format;

    public k_2(String decoder, Format format) {
        this.decoder = decoder;
        this.format = format;
    }
}
