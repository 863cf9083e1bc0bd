// Stand-in for the ad SDK.
package adsinternal;

import android.content.Context;

/** Creates the builder delegate of a native ad loader. */
public class NativeLoaderBuilderTask {
    public NativeLoaderBuilderTask(ClientFactory client, Context context, String adUnitId, AdapterCreator adapterCreator) {
    }

    public Object run(Context context, boolean remote) {
        return new NativeLoaderBuilder();
    }
}
