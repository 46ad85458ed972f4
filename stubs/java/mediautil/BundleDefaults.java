// Stand-in for a class-initialisation constant of ExoPlayer's bundle helpers (merged in by the
// shrinker; read only to trigger class set-up).
package mediautil;

public final class BundleDefaults {

    public static final int DEFAULT_FLAGS = 0;

    private BundleDefaults() {
    }
}
