package app.status;

import com.bravetra.downloadstatus.imagevideostatus.ui.VideoView;
import h4.a_2;
import h4.b_2;
import y3.k_2;

public class VideoLoadCallback extends b_2 {
    public final VideoView videoView;

    @Override
    public void a(k_2 error) {
        this.videoView.interstitialAd = null;
        String.format("domain: %s, code: %d, message: %s", error.c, error.a, error.b);
    }

    @Override
    public void b(Object loadedAd) {
        a_2 ad = (a_2) loadedAd;
        this.videoView.interstitialAd = ad;
        // The loaded ad is stored on the view and given a DownloadCallback bound to this object,
        // which reaches the same view.
        ad.b(new DownloadCallback(this));
    }

    public VideoLoadCallback(VideoView videoView) {
        super();
        this.videoView = videoView;
    }

}
