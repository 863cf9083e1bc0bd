// Stand-in for the Firebase app: the process's default instance and its components.
package appcore;

import android.content.Context;

import crash.CrashReporter;
import remoteconfig.RemoteConfigRegistry;

public class AppCore {
    /** Made at process start by AppCoreInitProvider. */
    static AppCore defaultInstance;

    public final Components components = new Components();

    AppCore(Context context) {
        components.registered.put(CrashReporter.class, new CrashReporter());
        components.registered.put(RemoteConfigRegistry.class, new RemoteConfigRegistry(context));
    }

    public static AppCore getInstance() {
        return defaultInstance;
    }

    /** Nothing deletes this stand-in, so it is always active. */
    public void ensureActive() {
    }
}
