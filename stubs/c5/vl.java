// Stand-in for the ad SDK.
package c5;

public class vl {
    public static final vl f = new vl();

    public final tl b = new tl();
}
