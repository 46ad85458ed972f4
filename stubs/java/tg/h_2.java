// Stand-in for ExoPlayer's extractor for an undecodable subtitle track as the shrinker named it
// (tg.h_2.b_2): keeps the track's format only.
package tg;

import pf.j0_2;

public final class h_2 {

    private h_2() {
    }

    public static final class b_2 implements vf.h_2 {
        public final j0_2 format;

        public b_2(j0_2 format) {
            this.format = format;
        }
    }
}
