// Stand-in for a library executor that hands its work to another executor (a case the shrinker
// merged into app/compare/MultiTask names its delegate).
package concurrent;

import java.util.concurrent.Executor;

public final class DelegatingExecutor implements Executor {

    public final Executor delegate;

    public DelegatingExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }
}
