// Stand-in for the ad SDK.
package c5;

import java.util.HashSet;

/** Ad request builder; d holds the test device ids. */
public class do_ {
    public final HashSet<String> d = new HashSet<>();
}
