package splash;

/** Loads the privacy screen's native ad; same as NativeAdLoader. */
public class DialogAdLoader extends NativeAdLoader {
}
