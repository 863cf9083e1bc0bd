// Stand-in for the ad SDK.
package c5;

/** An ad request. */
public class eo {
    public final do_ builder;

    public eo(do_ builder) {
        this.builder = builder;
    }
}
