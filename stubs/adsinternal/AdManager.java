// Stand-in for the ad SDK.
package adsinternal;

import android.os.RemoteException;

import ads.ErrorDetails;

/** Keeps the app-open listener; every load answers "no fill" to it. */
public class AdManager {
    public OrientationParcel orientation;
    public AppOpenListener appOpenListener;

    public void setOrientation(OrientationParcel orientation) throws RemoteException {
        this.orientation = orientation;
    }

    public void setAppOpenListener(AppOpenListener listener) throws RemoteException {
        this.appOpenListener = listener;
    }

    public void loadAd(RequestParams params) throws RemoteException {
        if (appOpenListener != null) {
            appOpenListener.onFailed(ErrorDetails.noFill());
        }
    }
}
