// Stand-in for the ad SDK.
package y3;

/** An ad request. */
public class e_2 {
    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
