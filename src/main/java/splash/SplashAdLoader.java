package splash;

/** Loads the home screen's native ad; same as NativeAdLoader. */
public class SplashAdLoader extends NativeAdLoader {
}
