// Stand-in for the ad SDK.
package adsinternal;

import ads.AdListener;

/** Wraps the ad listener of a native ad loader. */
public class AdListenerHolder {
    public final AdListener listener;

    public AdListenerHolder(AdListener listener) {
        this.listener = listener;
    }
}
