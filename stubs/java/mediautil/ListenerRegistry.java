// Stand-in for ExoPlayer's listener-release hook (merged in by the shrinker under a project-like name).
package mediautil;

public final class ListenerRegistry {

    private ListenerRegistry() {
    }

    public interface ModelListener {
        void releaseResources(Object object);
    }
}
