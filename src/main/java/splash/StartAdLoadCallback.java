/*
 * Handles interstitial loading for the home screen: a loaded ad is stored on StartActivity and a
 * failure clears it. On dismissal, activity.sectionType picks the next screen. Values 1 to 3 open
 * ChooseCountry with a Sender extra that is also saved through the activity's prefsEditor. 4 opens
 * MainActivity, 5 opens upload, and any other value opens nothing.
 */
package splash;

import android.content.Intent;

import com.bravetra.downloadstatus.imagevideostatus.ChooseCountry;
import com.bravetra.downloadstatus.imagevideostatus.StartActivity;
import com.bravetra.downloadstatus.imagevideostatus.ui.MainActivity;
import com.bravetra.downloadstatus.imagevideostatus.upload.upload;

import ads.ContentCallback;
import ads.ErrorDetails;
import interstitial.InterstitialAd;
import interstitial.InterstitialLoadCallback;

/**
 * Interstitial load callback of the home screen. After the ad is dismissed it opens the screen for
 * sectionType, as the section buttons do without an ad.
 */
public class StartAdLoadCallback extends InterstitialLoadCallback {
    public final StartActivity activity;

    public StartAdLoadCallback(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(ErrorDetails error) {
        activity.interstitialAd = null;
    }

    @Override
    public void onLoaded(Object ad) {
        InterstitialAd loaded = (InterstitialAd) ad;
        activity.interstitialAd = loaded;
        loaded.setContentCallback(new ContentCallback() {
            @Override
            public void onDismissed() {
                // The ad is cleared before navigating, so after one dismissal the activity holds
                // no ad.
                activity.interstitialAd = null;
                int type = activity.sectionType;
                Intent intent;
                // Example: sectionType 2 gives index 1, images_status, which is used for both the
                // intent extra and the saved preference.
                if (type >= 1 && type <= 3) {
                    // 1 videos, 2 images, 3 gallery
                    String sender = new String[] {"video_status", "images_status", "gallery_status"}[type - 1];
                    intent = new Intent(activity, ChooseCountry.class);
                    intent.putExtra("Sender", sender);
                    // The same Sender goes into preferences through the activity's shared editor;
                    // apply() saves it asynchronously.
                    activity.prefsEditor.putString("Sender", sender);
                    activity.prefsEditor.apply();
                } else if (type == 4) {
                    intent = new Intent(activity, MainActivity.class);
                } else if (type == 5) {
                    intent = new Intent(activity, upload.class);
                } else {
                    // An unknown section type ends here without starting anything. No branch
                    // finishes the home activity.
                    return;
                }
                activity.startActivity(intent);
            }
        });
    }
}
