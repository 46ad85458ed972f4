// Stand-in for ExoPlayer's ListenerSet.Event as the shrinker named it (uh.o_2.a_2): an event applied
// to each listener.
package uh;

public final class o_2 {

    private o_2() {
    }

    public interface a_2 {
        void b(Object listener);
    }
}
