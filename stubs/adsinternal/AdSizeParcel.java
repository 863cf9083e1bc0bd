// Stand-in for the ad SDK.
package adsinternal;

public class AdSizeParcel {
    public static AdSizeParcel forAppOpen() {
        return new AdSizeParcel();
    }
}
