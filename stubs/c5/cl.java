// Stand-in for the ad SDK.
package c5;

import android.content.Context;

/** Turns an ad request into the parcel a loader takes. */
public class cl {
    public static final cl a = new cl();

    public eo a(Context context, eo request) {
        return request;
    }
}
