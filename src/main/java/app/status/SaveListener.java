/*
 * Load callback for an interstitial requested by the ImageView screen. A loaded ad is stored on
 * that screen and given a SaveCallback, which performs the save when the ad closes; a failed load
 * leaves the field null.
 */
package app.status;

import com.bravetra.downloadstatus.imagevideostatus.ui.ImageView;

import ads.ErrorDetails;
import interstitial.InterstitialAd;
import interstitial.InterstitialLoadCallback;

public class SaveListener extends InterstitialLoadCallback {
    public final ImageView imageView;

    public SaveListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onFailed(final ErrorDetails adError) {
        final ImageView imageView = this.imageView;
        imageView.interstitialAd = null;
    }

    @Override
    public void onLoaded(final Object ad) {
        final InterstitialAd loaded = (InterstitialAd) ad;
        this.imageView.interstitialAd = loaded;
        loaded.setContentCallback(new SaveCallback(this));
    }
}
