// Stand-in for Firebase's task type: the outcome of some work, with further work chained to run once it is done.
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** A result or a failure, set once; chained work runs when it is set (at once if it already is). */
public class Task {
    public boolean done;
    public Object result;
    public Exception exception;
    private final List<Runnable> waiting = new ArrayList<>();

    void finish(Callable<?> work) {
        try {
            result = work.call();
        } catch (Exception e) {
            exception = e;
        }
        done = true;
        for (Runnable r : waiting) {
            r.run();
        }
        waiting.clear();
    }

    private void whenFinished(Runnable r) {
        if (done) {
            r.run();
        } else {
            waiting.add(r);
        }
    }

    /** Runs continuation on executor with this task, success or not; the returned task holds its outcome. */
    public Task continueWith(Executor executor, Continuation continuation) {
        Task next = new Task();
        whenFinished(() -> executor.execute(() -> next.finish(() -> continuation.then(this))));
        return next;
    }

    /** Runs continuation only if this task succeeded; a failure passes on to the returned task. */
    public Task onSuccessContinue(Continuation continuation) {
        Task next = new Task();
        whenFinished(() -> next.finish(() -> {
            if (exception != null) {
                throw exception;
            }
            return continuation.then(this);
        }));
        return next;
    }

    /** Calls listener once this task is done, success or not. */
    public Task whenDone(DoneListener listener) {
        whenFinished(() -> listener.onDone(this));
        return this;
    }
}
