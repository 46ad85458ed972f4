// Stand-in for a library task wrapper (a case the shrinker merged into app/compare/MultiTask runs
// one on a delegate executor): runs the task and reports its end to the completer.
package tasks;

import concurrent.TaskFuture;

public final class TaskRunner implements Runnable {

    private final Runnable task;
    private final TaskFuture.Completer completer;
    private final int kind;

    public TaskRunner(Runnable task, TaskFuture.Completer completer, int kind) {
        this.task = task;
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            task.run();
        } catch (RuntimeException e) {
            if (completer instanceof TaskFuture.SimpleCompleter) {
                ((TaskFuture.SimpleCompleter) completer).fail(e);
                return;
            }
            throw e;
        }
        if (completer instanceof TaskFuture.SimpleCompleter) {
            ((TaskFuture.SimpleCompleter) completer).future.complete(null);
        }
    }
}
