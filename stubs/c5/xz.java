// Stand-in for the ad SDK.
package c5;

import ads.NativeAd;

/** Wraps the listener that receives a delivered native ad. */
public class xz {
    public final NativeAd.Listener a;

    public xz(NativeAd.Listener listener) {
        this.a = listener;
    }
}
