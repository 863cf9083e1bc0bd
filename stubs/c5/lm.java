// Stand-in for the ad SDK.
package c5;

/** Builder delegate of a native ad loader; it keeps what is registered on it. */
public class lm {
    public xz nativeListener;
    public jr options;
    public uk adListener;

    public void V1(xz listener) {
        nativeListener = listener;
    }

    public void o3(jr options) {
        this.options = options;
    }

    public void O1(uk listener) {
        adListener = listener;
    }

    public lo b() {
        return new lo(this);
    }
}
