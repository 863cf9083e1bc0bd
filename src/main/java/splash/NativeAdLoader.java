/*
 * Builds a native-ad loader for the given ad unit, attaches a listener and sends one request. When
 * an ad arrives, show inflates the given layout into the activity's ad_frame and puts in the
 * headline. show is static and package-visible, so NativeDialogListener reuses it for the exit
 * dialog's frame.
 */
package splash;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bravetra.downloadstatus.imagevideostatus.R;

import ads.NativeAd;
import adsinternal.AdapterCreator;
import adsinternal.ClientRegistry;
import adsinternal.NativeListenerHolder;
import adsinternal.NativeLoaderBuilder;
import adsinternal.NativeLoaderBuilderTask;
import adsinternal.RequestBuilder;
import adsinternal.RequestConverter;
import adsinternal.RequestParams;
import adsutil.AdLogger;

/** Requests a native ad; a delivered one is inflated from layout into the activity's ad frame. */
public class NativeAdLoader {

    public void load(final Activity activity, final int layout, String adUnitId) {
        NativeLoaderBuilder builder = (NativeLoaderBuilder) new NativeLoaderBuilderTask(ClientRegistry.INSTANCE.clientFactory, activity, adUnitId, new AdapterCreator()).run(activity, false);
        try {
            builder.setNativeListener(new NativeListenerHolder(new NativeAd.Listener() {
                @Override
                public void onLoaded(NativeAd ad) {
                    // ad_frame is looked up when the ad arrives, not when loading starts, so the
                    // activity's content must contain that view by then.
                    show(activity, (FrameLayout) activity.findViewById(R.id.ad_frame), layout, ad);
                }
            }));
            // A RemoteException from setting the listener or from loading is only logged, not
            // rethrown, so the frame keeps whatever it held before.
            builder.build().loadAd(RequestConverter.INSTANCE.toParcel(activity, new RequestParams(new RequestBuilder())));
        } catch (RemoteException e) {
            AdLogger.logError("Failed to load ad.", e);
        }
    }

    /** Replaces what frame holds with the ad's view, showing its headline. */
    static void show(Context context, FrameLayout frame, int layout, NativeAd ad) {
        // Inflating with frame as parent but attachToRoot false gives the view the frame's layout
        // params without adding it. removeAllViews then clears the old children, so after addView
        // the frame holds only this ad.
        View view = LayoutInflater.from(context).inflate(layout, frame, false);
        ((TextView) view.findViewById(R.id.ad_headline)).setText(ad.headline);
        frame.removeAllViews();
        frame.addView(view);
    }
}
