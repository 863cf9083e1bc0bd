// Stand-in for Firebase remote config's fetch step; there is no server to fetch from.
package fetch;

import remoteconfig.FetchHandler;

import configcache.ConfigSnapshot;

import java.io.IOException;

import tasks.Continuation;
import tasks.Task;

/** Given the fetched-values cache's task: keeps values younger than the limit, else fetches, which fails here. */
public class FetchIfExpired implements Continuation {
    public final FetchHandler handler;
    public final long minimumFetchIntervalSeconds;

    public FetchIfExpired(FetchHandler handler, long minimumFetchIntervalSeconds) {
        this.handler = handler;
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
    }

    @Override
    public Object then(Task cached) throws Exception {
        ConfigSnapshot fetched = (ConfigSnapshot) cached.result;
        if (fetched != null && System.currentTimeMillis() - fetched.fetchTime.getTime() < minimumFetchIntervalSeconds * 1000) {
            return fetched;
        }
        // No server can be reached from here, so the fetch fails and the defaults stay active.
        throw new IOException("Remote config fetch failed: no server");
    }
}
