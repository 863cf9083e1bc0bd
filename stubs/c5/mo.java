// Stand-in for the ad SDK.
package c5;

/** A builder delegate with nothing registered. */
public class mo extends lm {
}
