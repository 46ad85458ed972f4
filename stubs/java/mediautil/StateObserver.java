// Stand-in for ExoPlayer's NetworkTypeObserver (merged in by the shrinker under a project-like name):
// the current state and the listeners told when it changes.
package mediautil;

public final class StateObserver {

    private int state;

    public synchronized int getState() {
        return state;
    }

    public interface Listener {
        void onStateChanged(int state);
    }
}
