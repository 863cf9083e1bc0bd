// Stand-in for Firebase remote config's step after a fetch.
package continuations;

import tasks.Continuation;
import tasks.Task;

/** Ends the fetch chain with no value. */
public enum FetchDone implements Continuation {
    INSTANCE;

    @Override
    public Object then(Task task) {
        return null;
    }
}
