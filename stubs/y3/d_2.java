// Stand-in for the ad SDK.
package y3;

import android.content.Context;

import c5.cl;
import c5.lo;

/** A native ad loader: a turns the request into a parcel, b is the context, c the delegate that loads. */
public class d_2 {
    public final cl a;
    public final Context b;
    public final lo c;

    public d_2(Context context, lo delegate, cl converter) {
        this.a = converter;
        this.b = context;
        this.c = delegate;
    }
}
