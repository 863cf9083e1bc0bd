// Stand-in for the ad SDK.
package adsinternal;

public class NativeOptions {
}
