// Stand-in for a library's deferred work holder (merged in by the shrinker under a project-like
// name): the work and the executor it runs on.
package work;

import java.util.concurrent.Executor;

public final class DeferredWork {

    public final Executor executor;
    public final Runnable work;

    public DeferredWork(Executor executor, Runnable work) {
        this.executor = executor;
        this.work = work;
    }
}
