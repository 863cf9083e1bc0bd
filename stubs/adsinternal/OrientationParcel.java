// Stand-in for the ad SDK.
package adsinternal;

public class OrientationParcel {
    public final int orientation;

    public OrientationParcel(int orientation) {
        this.orientation = orientation;
    }
}
