package splash;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bravetra.downloadstatus.imagevideostatus.R;

import ads.NativeAd;
import c5.cl;
import c5.do_;
import c5.eo;
import c5.kx;
import c5.lm;
import c5.ql;
import c5.vl;
import c5.xz;

/** Requests a native ad; a delivered one is inflated from layout into the activity's ad frame. */
public class NativeAdLoader {

    public void load(final Activity activity, final int layout, String adUnitId) {
        lm builder = (lm) new ql(vl.f.b, activity, adUnitId, new kx()).d(activity, false);
        builder.V1(new xz(new NativeAd.Listener() {
            @Override
            public void onLoaded(NativeAd ad) {
                show(activity, (FrameLayout) activity.findViewById(R.id.ad_frame), layout, ad);
            }
        }));
        builder.b().r1(cl.a.a(activity, new eo(new do_())));
    }

    /** Replaces what frame holds with the ad's view, showing its headline. */
    static void show(Context context, FrameLayout frame, int layout, NativeAd ad) {
        View view = LayoutInflater.from(context).inflate(layout, frame, false);
        ((TextView) view.findViewById(R.id.ad_headline)).setText(ad.headline);
        frame.removeAllViews();
        frame.addView(view);
    }
}
