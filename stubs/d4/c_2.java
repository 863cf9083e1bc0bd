// Stand-in for the ad SDK.
package d4;

/** Called when initialisation completes. */
public interface c_2 {
    void a(b_2 status);
}
