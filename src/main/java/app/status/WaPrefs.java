/*
 * Stores the granted document tree URI in the private wa_data preferences; an empty string means
 * none has been saved. The preferences object is fetched once from the application context and
 * cached in a static field for all later calls.
 */
package app.status;

import android.content.Context;
import android.content.SharedPreferences;

public class WaPrefs {
    public static SharedPreferences preferences;

    public static SharedPreferences getPreferences(final Context context) {
        if (WaPrefs.preferences == null) {
            WaPrefs.preferences = context.getApplicationContext().getSharedPreferences("wa_data", Context.MODE_PRIVATE);
        }
        return WaPrefs.preferences;
    }

    public static String getTreeUri(Context context) {
        return getPreferences(context).getString("wa_tree_uri", "");
    }

    public static void setTreeUri(Context context, String treeUri) {
        // apply() writes to disk asynchronously, but later reads in this process already see the
        // new value.
        getPreferences(context).edit().putString("wa_tree_uri", treeUri).apply();
    }
}
