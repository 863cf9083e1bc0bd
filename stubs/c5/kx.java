// Stand-in for the ad SDK.
package c5;

public class kx {
}
