// Stand-in for Firebase Remote Config: defaults kept in memory; no fetch reaches a server.
package remoteconfig;

import android.content.Context;

import configcache.ConfigCache;
import configcache.ConfigSnapshot;

import java.util.concurrent.Executor;

public class RemoteConfig {
    /** Runs each job at once on the caller's thread, so a setup chain ends before its caller returns. */
    public final Executor executor = Runnable::run;
    public final Context context;
    public final ConfigCache defaultsCache = new ConfigCache();
    public final FetchHandler fetchHandler = new FetchHandler(executor, new ConfigCache());
    public RemoteConfigSettings settings;

    public RemoteConfig(Context context) {
        this.context = context;
    }

    /** The active value for key: the stored defaults, as no fetch succeeds; "" when there is none. */
    public String getString(String key) {
        ConfigSnapshot defaults = defaultsCache.snapshot;
        return defaults == null ? "" : defaults.configs.optString(key, "");
    }
}
