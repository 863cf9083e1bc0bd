// Stand-in for the ad SDK.
package c5;

import y3.k_2;

/** Loader delegate: every load answers "no fill" to the ad listener registered on its builder. */
public class lo {
    public final lm builder;

    public lo(lm builder) {
        this.builder = builder;
    }

    public void r1(eo request) {
        if (builder.adListener != null) {
            builder.adListener.a.onFailed(k_2.noFill());
        }
    }
}
