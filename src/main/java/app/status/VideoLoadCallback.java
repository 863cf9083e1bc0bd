/*
 * Handles the result of an interstitial load for a VideoView. On success it stores the ad on the
 * view and attaches a DownloadCallback, so that dismissing the ad triggers the save. On failure it
 * clears the view's ad.
 */
package app.status;

import com.bravetra.downloadstatus.imagevideostatus.ui.VideoView;
import ads.ErrorDetails;
import interstitial.InterstitialAd;
import interstitial.InterstitialLoadCallback;

public class VideoLoadCallback extends InterstitialLoadCallback {
    public final VideoView videoView;

    @Override
    public void onFailed(ErrorDetails error) {
        this.videoView.interstitialAd = null;
    }

    @Override
    public void onLoaded(Object loadedAd) {
        // The loaded object is cast to InterstitialAd, so only that type may be delivered here.
        InterstitialAd ad = (InterstitialAd) loadedAd;
        this.videoView.interstitialAd = ad;
        ad.setContentCallback(new DownloadCallback(this));
    }

    public VideoLoadCallback(VideoView videoView) {
        super();
        this.videoView = videoView;
    }

}
