// Stand-in for ExoPlayer's SubtitleDecoderFactory.DEFAULT as the shrinker named it (gh.j_2): which
// subtitle formats it decodes, and a decoder for one.
package gh;

import com.google.android.exoplayer2.Format;

public final class j_2 {

    public static final j_2 a = new j_2();

    private static final java.util.Set<String> SUPPORTED = new java.util.HashSet<>(java.util.Arrays.asList(
            "text/vtt", "application/x-subrip", "application/ttml+xml", "text/x-ssa"));

    public boolean b(Format format) {
        return SUPPORTED.contains(format.sampleMimeType);
    }

    /** A decoder for the format: here its MIME type names it. */
    public String a(Format format) {
        return format.sampleMimeType;
    }
}
