// Stand-in for the ad SDK.
package adsinternal;

import java.util.HashSet;

public class RequestBuilder {
    public final HashSet<String> testDevices = new HashSet<>();
}
