// Stand-in for the ad SDK.
package adsinternal;

import android.content.Context;

/** Creates the ad manager for one ad slot. */
public class AdManagerTask {
    public AdManagerTask(ClientFactory factory, Context context, AdSizeParcel size, String adUnitId, AdapterCreator adapterCreator, int version) {
    }

    public Object run(Context context, boolean remote) {
        return new AdManager();
    }
}
