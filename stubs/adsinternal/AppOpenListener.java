// Stand-in for the ad SDK.
package adsinternal;

import ads.ErrorDetails;
import appopen.OpenAd;

/** Passes load results of an app-open ad to the app's callback. */
public class AppOpenListener {
    public final OpenAd.LoadCallback callback;
    public final String adUnitId;

    public AppOpenListener(OpenAd.LoadCallback callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }

    public void onFailed(ErrorDetails error) {
        callback.onFailed(error);
    }
}
