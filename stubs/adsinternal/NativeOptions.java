// Stand-in for the ad SDK.
package adsinternal;

/** Native ad options parcel. */
public class NativeOptions {
    public NativeOptions(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages, int adChoicesPlacement, VideoOptionsParcel videoOptions, boolean customMuteThisAd, int mediaAspectRatio) {
    }
}
