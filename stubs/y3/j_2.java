// Stand-in for the ad SDK.
package y3;

/** Content callback of a full-screen ad: a() dismissed, b(error) failed to show, c() shown. */
public abstract class j_2 {
    public void a() {
    }

    public void b(a_2 error) {
    }

    public void c() {
    }
}
