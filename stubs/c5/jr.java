// Stand-in for the ad SDK.
package c5;

/** Native ad options parcel. */
public class jr {
    public jr(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages, int adChoicesPlacement, wo videoOptions, boolean customMuteThisAd, int mediaAspectRatio) {
    }
}
