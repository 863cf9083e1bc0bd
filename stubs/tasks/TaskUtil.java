// Stand-in for Firebase's task helpers.
package tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class TaskUtil {

    /** Runs callable on executor; the task holds its result or exception. */
    public static Task call(Executor executor, Callable<?> callable) {
        Task task = new Task();
        executor.execute(() -> task.finish(callable));
        return task;
    }

    /** A task already done with value. */
    public static Task completed(Object value) {
        Task task = new Task();
        task.finish(() -> value);
        return task;
    }
}
