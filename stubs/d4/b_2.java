// Stand-in for the ad SDK.
package d4;

/** Initialisation status. */
public class b_2 {
}
