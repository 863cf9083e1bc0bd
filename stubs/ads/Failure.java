// Stand-in for the ad SDK.
package ads;

/** An ad error: code, message and domain. */
public class Failure {
    public final int code;
    public final String message;
    public final String domain;

    public Failure(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }
}
