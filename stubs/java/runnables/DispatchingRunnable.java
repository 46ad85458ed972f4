// Stand-in for a shrinker-merged runnable (under a project-like name): kind 16 tells a rollouts
// subscriber the new state.
package runnables;

import rolloutstate.RolloutsState;
import rolloutstate.RolloutsSubscriber;

public final class DispatchingRunnable implements Runnable {

    public final RolloutsSubscriber subscriber;
    public final RolloutsState state;
    public final int kind;

    public DispatchingRunnable(RolloutsSubscriber subscriber, RolloutsState state, int kind) {
        this.subscriber = subscriber;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        subscriber.onRolloutsStateChanged(state);
    }
}
