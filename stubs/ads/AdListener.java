// Stand-in for the ad SDK.
package ads;

/** Listener for a native ad request; failure arrives in onFailed. */
public abstract class AdListener {
    public void onFailed(ErrorDetails error) {
    }
}
