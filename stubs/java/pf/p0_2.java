// Stand-in for ExoPlayer's MediaMetadata as the shrinker named it (pf.p0_2): the title of the media.
package pf;

public final class p0_2 {

    public final CharSequence title;

    public p0_2(CharSequence title) {
        this.title = title;
    }
}
