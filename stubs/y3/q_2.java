// Stand-in for the ad SDK.
package y3;

/** Video options of a native ad; a is "start muted". */
public class q_2 {
    public final boolean a;

    public q_2(a_2 builder) {
        this.a = builder.a;
    }

    public static class a_2 {
        public boolean a;
    }
}
