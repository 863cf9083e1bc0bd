// Stand-in for the ad SDK.
package adsinit;

public class InitStatus {
}
