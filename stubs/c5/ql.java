// Stand-in for the ad SDK.
package c5;

import android.content.Context;

/** Creates the builder delegate of a native ad loader. */
public class ql {
    public ql(tl client, Context context, String adUnitId, kx adapterCreator) {
    }

    public Object d(Context context, boolean remote) {
        return new lm();
    }
}
