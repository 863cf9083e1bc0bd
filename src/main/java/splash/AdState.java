package splash;

import ads.ErrorDetails;
import ads.NativeAd;

/** What the home screen's ad listeners learned: SDK ready, the native ad shown, the last load error. */
public class AdState {
    public boolean initialized;
    public NativeAd nativeAd;
    public ErrorDetails error;
}
