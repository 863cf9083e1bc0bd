// Stand-in for Firebase Remote Config's settings (the defaults: nothing is set).
package remoteconfig;

public class RemoteConfigSettings {

    /** The second argument is unused. */
    public RemoteConfigSettings(Builder builder, Object unused) {
    }

    public static class Builder {
    }
}
