// Stand-in for the ad SDK.
package adsinternal;

import android.os.RemoteException;

/** Builder delegate of a native ad loader; it keeps what is registered on it. */
public class NativeLoaderBuilder {
    public NativeListenerHolder nativeListener;
    public NativeOptions options;
    public AdListenerHolder adListener;

    public void setNativeListener(NativeListenerHolder listener) throws RemoteException {
        nativeListener = listener;
    }

    public void setOptions(NativeOptions options) throws RemoteException {
        this.options = options;
    }

    public void setAdListener(AdListenerHolder listener) throws RemoteException {
        adListener = listener;
    }

    public NativeLoader build() throws RemoteException {
        return new NativeLoader(this);
    }
}
