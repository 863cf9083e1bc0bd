// Stand-in for the ad SDK.
package c5;

import y3.q_2;

/** Video options parcel. */
public class wo {
    public wo(q_2 options) {
    }
}
