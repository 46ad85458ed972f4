// Stand-in for ExoPlayer's DRM session event listener (merged in by the shrinker under a project-like
// name).
package drm;

public final class DrmEvents {

    private DrmEvents() {
    }

    public interface Listener {
        void onError(Exception error);
    }
}
