// Stand-in for androidx concurrent-futures' CallbackToFutureAdapter completer as the shrinker merged
// it (under a project-like name): completes a future with a result or a failure.
package concurrent;

import java.util.concurrent.CompletableFuture;

public final class TaskFuture {

    private TaskFuture() {
    }

    public interface Completer {
    }

    public static class SimpleCompleter implements Completer {

        public final CompletableFuture<Object> future = new CompletableFuture<>();

        public void fail(Exception e) {
            future.completeExceptionally(e);
        }
    }
}
