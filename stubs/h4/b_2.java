// Stand-in for the ad SDK.
package h4;

import y3.k_2;

/** Load callback of an interstitial: a(error) failed, b(ad) loaded. */
public abstract class b_2 {
    public void a(k_2 error) {
    }

    public void b(Object ad) {
    }
}
