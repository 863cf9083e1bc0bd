// Stand-in for Firebase remote config's fetch handler.
package remoteconfig;

import configcache.ConfigCache;

import java.util.concurrent.Executor;

public class FetchHandler {
    /** Runs the fetch steps. */
    public final Executor executor;
    /** Cache of fetched values. */
    public final ConfigCache fetchedCache;

    public FetchHandler(Executor executor, ConfigCache fetchedCache) {
        this.executor = executor;
        this.fetchedCache = fetchedCache;
    }
}
