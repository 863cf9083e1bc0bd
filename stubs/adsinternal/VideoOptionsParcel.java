// Stand-in for the ad SDK.
package adsinternal;

import ads.VideoOptions;

/** Video options parcel. */
public class VideoOptionsParcel {
    public VideoOptionsParcel(VideoOptions options) {
    }
}
