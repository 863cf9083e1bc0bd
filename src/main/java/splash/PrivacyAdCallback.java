/*
 * Handles interstitial loading for the privacy screen. On load it stores the ad on PrivacyActivity
 * and attaches a dismissal callback. On failure it clears the stored ad. The dismissal callback
 * records that the first run is done, opens Splash_permission or StartActivity, and finishes the
 * privacy screen.
 */
package splash;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import com.bravetra.downloadstatus.imagevideostatus.PrivacyActivity;
import com.bravetra.downloadstatus.imagevideostatus.Splash_permission;
import com.bravetra.downloadstatus.imagevideostatus.StartActivity;

import ads.ContentCallback;
import ads.ErrorDetails;
import interstitial.InterstitialAd;
import interstitial.InterstitialLoadCallback;

/**
 * Interstitial load callback of the privacy screen. After the ad is dismissed it does what the
 * start button does without an ad.
 */
public class PrivacyAdCallback extends InterstitialLoadCallback {
    public final PrivacyActivity activity;

    public PrivacyAdCallback(PrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(Object loaded) {
        InterstitialAd ad = (InterstitialAd) loaded;
        activity.interstitialAd = ad;
        ad.setContentCallback(new ContentCallback() {
            @Override
            public void onDismissed() {
                // isFirst is written as false before navigating; apply() saves it to the
                // activity's preferences asynchronously.
                activity.preferences.edit().putBoolean("isFirst", false).apply();
                // Runtime permission checks exist only from API 23. Below that this branch is
                // skipped and StartActivity opens. Example: API 30 without write permission
                // granted goes to Splash_permission.
                if (Build.VERSION.SDK_INT >= 23 && activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    activity.startActivity(new Intent(activity, Splash_permission.class));
                } else {
                    activity.startActivity(new Intent(activity, StartActivity.class));
                }
                activity.finish();
            }
        });
    }

    @Override
    public void onFailed(ErrorDetails error) {
        // This drops any ad an earlier onLoaded stored, so no stale ad stays on the activity.
        activity.interstitialAd = null;
    }
}
