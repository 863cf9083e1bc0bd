// Stand-in for the ad SDK.
package interstitial;

import android.app.Activity;
import android.content.Context;

import ads.ErrorDetails;
import ads.LoadRequest;
import y3.j_2;

/** A loaded interstitial ad. */
public class Result {
    public j_2 contentCallback;

    /** Every load answers "no fill". */
    public static void load(Context context, String adUnitId, LoadRequest request, LoadCallback callback) {
        callback.onFailed(ErrorDetails.noFill());
    }

    /** Reports the ad as shown, then as dismissed. */
    public void show(Activity activity) {
        if (contentCallback != null) {
            contentCallback.c();
            contentCallback.a();
        }
    }

    public abstract static class LoadCallback {
        public abstract void onLoaded(Result ad);

        public abstract void onFailed(ErrorDetails error);
    }
}
