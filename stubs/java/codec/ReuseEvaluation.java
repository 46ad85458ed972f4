// Stand-in for ExoPlayer's DecoderReuseEvaluation (merged in by the shrinker under a project-like
// name): whether a decoder can be kept across a format change.
package codec;

public final class ReuseEvaluation {

    public final String decoderName;
    public final boolean reusable;

    public ReuseEvaluation(String decoderName, boolean reusable) {
        this.decoderName = decoderName;
        this.reusable = reusable;
    }
}
