// Stand-in for ExoPlayer's extractor for an undecodable subtitle track as the shrinker named it
// (tg.h_2.b_2): keeps the track's format only.
package tg;

import com.google.android.exoplayer2.Format;

public final class h_2 {

    private h_2() {
    }

    public static final class b_2 implements vf.h_2 {
        public final Format format;

        public b_2(Format format) {
            this.format = format;
        }
    }
}
