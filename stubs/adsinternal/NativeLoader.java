// Stand-in for the ad SDK.
package adsinternal;

import android.os.RemoteException;

import ads.ErrorDetails;

/** Loader delegate: every load answers "no fill" to the ad listener registered on its builder. */
public class NativeLoader {
    public final NativeLoaderBuilder builder;

    public NativeLoader(NativeLoaderBuilder builder) {
        this.builder = builder;
    }

    public void loadAd(RequestParams request) throws RemoteException {
        if (builder.adListener != null) {
            builder.adListener.listener.onFailed(ErrorDetails.noFill());
        }
    }
}
