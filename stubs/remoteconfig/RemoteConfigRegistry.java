// Stand-in for Firebase Remote Config's component: holds the default instance.
package remoteconfig;

import android.content.Context;

public class RemoteConfigRegistry {
    private final RemoteConfig defaultConfig;

    public RemoteConfigRegistry(Context context) {
        defaultConfig = new RemoteConfig(context);
    }

    public RemoteConfig getDefault() {
        return defaultConfig;
    }
}
