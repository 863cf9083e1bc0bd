// Stand-in for the ad SDK.
package c5;

import ads.AdListener;

/** Wraps the ad listener of a native ad loader. */
public class uk {
    public final AdListener a;

    public uk(AdListener listener) {
        this.a = listener;
    }
}
