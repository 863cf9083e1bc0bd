// Stand-in for the ad SDK.
package interstitial;

import ads.ErrorDetails;

/** Load callback of an interstitial. */
public abstract class InterstitialLoadCallback {
    public void onFailed(ErrorDetails error) {
    }

    public void onLoaded(Object ad) {
    }
}
