package splash;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.bravetra.downloadstatus.imagevideostatus.PrivacyActivity;
import com.bravetra.downloadstatus.imagevideostatus.Splash;

import remoteconfig.RemoteConfig;
import tasks.DoneListener;
import tasks.Task;

/**
 * Runs when the splash screen's remote-config chain ends, success or not: stores the ad unit ids
 * from the remote config where AdUnits and AppOpenManager read them, then opens PrivacyActivity.
 */
public class SplashSetupListener implements DoneListener {
    public final Splash splash;
    public final int mode;

    public SplashSetupListener(Splash splash, int mode) {
        this.splash = splash;
        this.mode = mode;
    }

    @Override
    public void onDone(Task task) {
        RemoteConfig config = splash.remoteConfig;
        PreferenceManager.getDefaultSharedPreferences(splash).edit()
                .putString(AdUnits.INTERSTITIAL, config.getString(splash.interstitialId))
                .putString(AdUnits.NATIVE, config.getString(splash.nativeId))
                .putString(AdUnits.NATIVE_PRIVACY, config.getString(splash.nativePrivacyId))
                .putString(AdUnits.INTERSTITIAL_PRIVACY, config.getString(splash.interstitialPrivacyId))
                .putString("put_appopen", config.getString(splash.appOpenId))
                .apply();
        splash.startActivity(new Intent(splash, PrivacyActivity.class));
        splash.finish();
    }
}
