// Stand-in for the ad SDK.
package ads;

public class AdConfiguration {
}
