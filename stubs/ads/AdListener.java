// Stand-in for the ad SDK.
package ads;

import y3.k_2;

/** Listener for a native ad request; failure arrives in onFailed. */
public abstract class AdListener {
    public void onFailed(k_2 error) {
    }
}
