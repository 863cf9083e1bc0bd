// Stand-in for Firebase remote config's step after the defaults are stored.
package continuations;

import tasks.Continuation;
import tasks.Task;

/** Ends the store-defaults chain with no value. */
public enum DefaultsStored implements Continuation {
    INSTANCE;

    @Override
    public Object then(Task task) {
        return null;
    }
}
