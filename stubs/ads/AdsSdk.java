// Stand-in for the ad SDK.
package ads;

import android.content.Context;

import adsinit.InitListener;
import adsinit.InitStatus;

public class AdsSdk {
    /** Nothing to set up here: reports completion at once. */
    public static void initialize(Context context, InitListener listener) {
        listener.onComplete(new InitStatus());
    }
}
