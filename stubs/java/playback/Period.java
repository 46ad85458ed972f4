// Stand-in for ExoPlayer's MediaPeriod callback (merged in by the shrinker under a project-like name).
package playback;

public final class Period {

    private Period() {
    }

    public interface Callback {
        void onEvent(LoadingPeriod period);
    }
}
