package app.status;

import com.bravetra.downloadstatus.imagevideostatus.ui.ImageView;

import h4.a_2;
import h4.b_2;
import y3.k_2;

public class SaveListener extends b_2 {
    public final ImageView imageView;

    public SaveListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void a(final k_2 adError) {
        // On a load error the ad is dropped and no save callback is registered.
        final ImageView imageView = this.imageView;
        imageView.interstitialAd = null;
        String.format("domain: %s, code: %d, message: %s", adError.c, adError.a, adError.b);
    }

    @Override
    public void b(final Object o) {
        final a_2 loaded = (a_2) o;
        this.imageView.interstitialAd = loaded;
        // The save happens later in SaveCallback, not here.
        loaded.b(new SaveCallback(this));
    }
}
