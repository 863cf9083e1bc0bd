/*
 * Decides once, in the constructor, whether data collection starts enabled for one named instance,
 * and stores the answer in dataCollectionEnabled. The sources are checked in a fixed order: a flag
 * saved in that instance's private preferences, then the same key in the manifest's application
 * metadata, then true. The context, preferences and options stay in public fields for later
 * readers.
 */
package app.collection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import appcore.AppCoreOptions;

public class DataCollectionConfig {

    private static final String DATA_COLLECTION_DEFAULT_ENABLED = "firebase_data_collection_default_enabled";

    public final SharedPreferences preferences;
    public final Context context;
    public final AppCoreOptions options;
    public boolean dataCollectionEnabled;

    public DataCollectionConfig(final Context context, final String name, final AppCoreOptions options) {
        Context appContext = context;
        // This is the fallback used when neither the preferences nor the manifest metadata hold
        // the key.
        boolean enabled = true;
        // On API 24+ the preferences live in device-protected storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                appContext = ContextCompat.createDeviceProtectedStorageContext(context);
            } else {
                appContext = null;
            }
        }
        this.context = appContext;
        // The name is appended to the file name, so instances with different names keep separate
        // flags.
        this.preferences = this.context.getSharedPreferences("com.google.firebase.common.prefs:" + name, Context.MODE_PRIVATE);
        this.options = options;
        // A saved preference wins, even when the manifest also sets the key.
        if (this.preferences.contains(DATA_COLLECTION_DEFAULT_ENABLED)) {
            enabled = this.preferences.getBoolean(DATA_COLLECTION_DEFAULT_ENABLED, enabled);
        } else {
            // If the package lookup throws NameNotFoundException, the exception is swallowed and
            // enabled keeps the value true.
            try {
                final PackageManager pm = this.context.getPackageManager();
                if (pm != null) {
                    // Without GET_META_DATA, ai.metaData is not filled in.
                    final ApplicationInfo ai = pm.getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA);
                    if (ai != null && ai.metaData != null && ai.metaData.containsKey(DATA_COLLECTION_DEFAULT_ENABLED)) {
                        enabled = ai.metaData.getBoolean(DATA_COLLECTION_DEFAULT_ENABLED);
                    }
                }
            } catch (PackageManager.NameNotFoundException ignore) {
            }
        }

        this.dataCollectionEnabled = enabled;
    }
}
