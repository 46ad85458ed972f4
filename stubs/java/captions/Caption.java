// Stand-in for ExoPlayer's Cue (merged in by the shrinker under a project-like name): one caption
// text, rebuilt from a bundle.
package captions;

import media.FormatSpec;

public final class Caption implements FormatSpec {

    public static final FormatSpecListener MAPPER = bundle -> new Caption(bundle.getCharSequence(Integer.toString(0, 36)));

    public final CharSequence text;

    public Caption(CharSequence text) {
        this.text = text;
    }
}
