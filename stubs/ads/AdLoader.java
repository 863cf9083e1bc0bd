// Stand-in for the ad SDK.
package ads;

import android.content.Context;

import adsinternal.NativeLoader;
import adsinternal.RequestConverter;

/** A native ad loader: the converter turns the request into a parcel, the delegate loads it. */
public class AdLoader {
    public final RequestConverter converter;
    public final Context context;
    public final NativeLoader delegate;

    public AdLoader(Context context, NativeLoader delegate, RequestConverter converter) {
        this.converter = converter;
        this.context = context;
        this.delegate = delegate;
    }
}
