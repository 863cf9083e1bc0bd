// Stand-in for the ad SDK.
package appopen;

import android.app.Activity;

import ads.ContentCallback;
import ads.ErrorDetails;

/** A loaded app-open ad. */
public class OpenAd {
    public ContentCallback contentCallback;

    /** Reports the ad as shown, then as dismissed. */
    public void show(Activity activity) {
        if (contentCallback != null) {
            contentCallback.onShown();
            contentCallback.onDismissed();
        }
    }

    public abstract static class LoadCallback {
        public abstract void onLoaded(Object ad);

        public abstract void onFailed(ErrorDetails error);
    }
}
