// Stand-in for the Firebase crash-report model base of an operating system.
package crash.model;

public abstract class OperatingSystemBase {
    public abstract String getBuildVersion();

    public abstract int getPlatform();

    public abstract String getVersion();

    public abstract boolean isJailbroken();
}
