// Stand-in for ExoPlayer's Format as the shrinker named it (pf.j0_2): the sample MIME type a subtitle
// decoder factory checks.
package pf;

public final class j0_2 {

    public final String sampleMimeType;

    public j0_2(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
    }
}
