// Stand-in for Firebase remote config's cache of one set of values, kept in memory.
package configcache;

import tasks.Task;
import tasks.TaskUtil;

public class ConfigCache {
    public ConfigSnapshot snapshot;

    /** Keeps snapshot; the task holds it. */
    public Task put(ConfigSnapshot snapshot) {
        this.snapshot = snapshot;
        return TaskUtil.completed(snapshot);
    }

    /** A task holding the kept snapshot, null when none. */
    public Task get() {
        return TaskUtil.completed(snapshot);
    }
}
