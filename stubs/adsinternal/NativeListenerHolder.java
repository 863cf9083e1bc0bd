// Stand-in for the ad SDK.
package adsinternal;

import ads.NativeAd;

/** Wraps the listener that receives a delivered native ad. */
public class NativeListenerHolder {
    public final NativeAd.Listener listener;

    public NativeListenerHolder(NativeAd.Listener listener) {
        this.listener = listener;
    }
}
