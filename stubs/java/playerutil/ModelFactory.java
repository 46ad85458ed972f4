// Stand-in for ExoPlayer's ListenerSet events (merged in by the shrinker under a project-like name):
// an event for each listener, and the event run when an iteration finishes.
package playerutil;

public final class ModelFactory {

    private ModelFactory() {
    }

    public interface ModelListener {
        void dispatchResult(Object listener);
    }

    public interface ResultListener {
        void onResultReady(Object listener, Flags flags);
    }
}
