// Stand-in for a loading ExoPlayer media period (merged in by the shrinker under a project-like
// name): its callback, until it is released.
package playback;

public final class LoadingPeriod {

    public final Period.Callback callback;
    public boolean released;

    public LoadingPeriod(Period.Callback callback) {
        this.callback = callback;
    }
}
