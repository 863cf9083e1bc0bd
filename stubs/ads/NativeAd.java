// Stand-in for the ad SDK.
package ads;

/** A delivered native ad. */
public class NativeAd {
    public final String headline;

    public NativeAd(String headline) {
        this.headline = headline;
    }

    /** Receives a delivered native ad. */
    public interface Listener {
        void onLoaded(NativeAd ad);
    }
}
