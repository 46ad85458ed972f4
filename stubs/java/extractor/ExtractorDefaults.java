// Stand-in for a class-initialisation constant of ExoPlayer's extractor factory (merged in by the
// shrinker; read only to trigger class set-up).
package extractor;

public final class ExtractorDefaults {

    public static final int DEFAULT_FLAGS = 0;

    private ExtractorDefaults() {
    }
}
