package splash;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Ad unit ids, read from the default SharedPreferences where SplashSetupListener stored them. An id
 * that was never stored reads as "".
 */
public class AdUnits {
    public static final String INTERSTITIAL = "put_interstitial";
    public static final String INTERSTITIAL_PRIVACY = "put_interstitial_privacy";
    public static final String NATIVE = "put_native";
    public static final String NATIVE_PRIVACY = "put_native_privacy";

    public static String interstitialId(Context context) {
        return get(context, INTERSTITIAL);
    }

    public static String nativeId(Context context) {
        return get(context, NATIVE);
    }

    public static String dialogNativeId(Context context) {
        return get(context, NATIVE_PRIVACY);
    }

    static String get(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }
}
