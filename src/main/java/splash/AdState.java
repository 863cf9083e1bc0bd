package splash;

import ads.NativeAd;
import y3.k_2;

/** What the home screen's ad listeners learned: SDK ready, the native ad shown, the last load error. */
public class AdState {
    public boolean initialized;
    public NativeAd nativeAd;
    public k_2 error;
}
