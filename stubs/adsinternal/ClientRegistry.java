// Stand-in for the ad SDK.
package adsinternal;

public class ClientRegistry {
    public static final ClientRegistry INSTANCE = new ClientRegistry();

    public final ClientFactory clientFactory = new ClientFactory();
}
