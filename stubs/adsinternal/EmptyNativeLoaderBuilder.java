// Stand-in for the ad SDK.
package adsinternal;

/** A builder delegate with nothing registered. */
public class EmptyNativeLoaderBuilder extends NativeLoaderBuilder {
}
