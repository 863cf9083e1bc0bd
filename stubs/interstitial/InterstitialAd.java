// Stand-in for the ad SDK.
package interstitial;

import android.app.Activity;
import android.content.Context;

import ads.ContentCallback;
import ads.ErrorDetails;
import ads.LoadRequest;

/** An interstitial ad. */
public class InterstitialAd {
    public ContentCallback contentCallback;

    /** Every load answers "no fill". */
    public static void load(Context context, String adUnitId, LoadRequest request, InterstitialLoadCallback loadCallback) {
        loadCallback.onFailed(ErrorDetails.noFill());
    }

    public void setContentCallback(ContentCallback callback) {
        this.contentCallback = callback;
    }

    /** Reports the ad as shown, then as dismissed. */
    public void show(Activity activity) {
        if (contentCallback != null) {
            contentCallback.onShown();
            contentCallback.onDismissed();
        }
    }
}
