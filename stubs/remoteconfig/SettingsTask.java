// Stand-in for Firebase Remote Config's job that applies settings.
package remoteconfig;

import java.util.concurrent.Callable;

public class SettingsTask implements Callable<Object> {
    public final RemoteConfig remoteConfig;
    public final RemoteConfigSettings settings;

    public SettingsTask(RemoteConfig remoteConfig, RemoteConfigSettings settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Object call() {
        // Kept in memory only; Firebase stores settings in preferences.
        remoteConfig.settings = settings;
        return null;
    }
}
