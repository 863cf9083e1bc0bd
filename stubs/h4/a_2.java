// Stand-in for the ad SDK.
package h4;

import android.app.Activity;
import android.content.Context;

import y3.e_2;
import y3.j_2;
import y3.k_2;

/** An interstitial ad. */
public class a_2 {
    public j_2 callback;

    /** Every load answers "no fill". */
    public static void a(Context context, String adUnitId, e_2 request, b_2 loadCallback) {
        loadCallback.a(k_2.noFill());
    }

    public void b(j_2 callback) {
        this.callback = callback;
    }

    /** Reports the ad as shown, then as dismissed. */
    public void d(Activity activity) {
        if (callback != null) {
            callback.c();
            callback.a();
        }
    }
}
