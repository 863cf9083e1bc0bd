// Stand-in for the ad SDK.
package appopen;

import android.app.Activity;

import ads.ErrorDetails;
import y3.j_2;

/** A loaded app-open ad. */
public class OpenAd {
    public j_2 contentCallback;

    /** Reports the ad as shown, then as dismissed. */
    public void show(Activity activity) {
        if (contentCallback != null) {
            contentCallback.c();
            contentCallback.a();
        }
    }

    public abstract static class LoadCallback {
        public abstract void onLoaded(Object ad);

        public abstract void onFailed(ErrorDetails error);
    }
}
