// Stand-in for the ad SDK.
package y3;

/** A load error. */
public class k_2 extends a_2 {
    public k_2(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The answer every load gets here. */
    public static k_2 noFill() {
        return new k_2(3, "No fill.", "com.google.android.gms.ads");
    }
}
