// Stand-in for a shrinker-merged task class (under a project-like name): kind 5 runs its holder's work.
package dispatch;

import work.DeferredWork;

public final class DispatchTask implements Runnable {

    public final DeferredWork holder;
    public final int kind;

    public DispatchTask(DeferredWork holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        holder.work.run();
    }
}
