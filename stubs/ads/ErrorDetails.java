// Stand-in for the ad SDK.
package ads;

/** A load error. */
public class ErrorDetails extends Failure {
    public ErrorDetails(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The answer every load gets here. */
    public static ErrorDetails noFill() {
        return new ErrorDetails(3, "No fill.", "com.google.android.gms.ads");
    }
}
