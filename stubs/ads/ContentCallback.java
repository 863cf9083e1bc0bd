// Stand-in for the ad SDK.
package ads;

/** Content callback of a full-screen ad. */
public abstract class ContentCallback {
    public void onDismissed() {
    }

    public void onFailedToShow(Failure error) {
    }

    public void onShown() {
    }
}
