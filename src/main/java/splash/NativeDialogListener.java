/*
 * Receives a delivered native ad for the exit dialog. It records the ad in the shared AdState,
 * then passes it to NativeAdLoader.show with the dialog's ad_frame. The dialog must therefore
 * already have its content view when the ad loads.
 */
package splash;

import android.app.Activity;
import android.app.Dialog;
import android.widget.FrameLayout;

import com.bravetra.downloadstatus.imagevideostatus.R;

import ads.NativeAd;

/** Puts a delivered native ad, inflated from layout, into the exit dialog's ad frame. */
public class NativeDialogListener implements NativeAd.Listener {
    public final AdState state;
    public final Dialog dialog;
    public final Activity activity;
    public final int layout;

    public NativeDialogListener(AdState state, Dialog dialog, Activity activity, int layout) {
        this.state = state;
        this.dialog = dialog;
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onLoaded(NativeAd ad) {
        // The ad is stored before it is shown, so state.nativeAd is set even if inflating the view
        // fails.
        state.nativeAd = ad;
        NativeAdLoader.show(activity, (FrameLayout) dialog.findViewById(R.id.ad_frame), layout, ad);
    }
}
