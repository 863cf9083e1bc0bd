/*
 * Immutable record of platform code, version, build version and jailbroken flag that implements
 * the OperatingSystemBase accessors. Equality and hashing cover all four fields, and toString
 * lists them in declaration order. The Builder passed to the constructor is not read.
 */
package app.model;

import crash.model.OperatingSystemBase;

public final class OperatingSystem extends OperatingSystemBase {

    public final int platform;
    public final String version;
    public final String buildVersion;
    public final boolean jailbroken;

    public OperatingSystem(int platform, String version, String buildVersion, boolean jailbroken, Builder builder) {
        this.platform = platform;
        this.version = version;
        this.buildVersion = buildVersion;
        this.jailbroken = jailbroken;
    }

    @Override
    public String getBuildVersion() {
        return this.buildVersion;
    }

    @Override
    public int getPlatform() {
        return this.platform;
    }

    @Override
    public String getVersion() {
        return this.version;
    }

    @Override
    public boolean isJailbroken() {
        return this.jailbroken;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Matches any OperatingSystemBase by its accessors, so another subclass with the same values is equal.
        if (obj instanceof OperatingSystemBase) {
            OperatingSystemBase other = (OperatingSystemBase) obj;
            // Compares ints and booleans by value and strings with equals, so each field must
            // match exactly.
            return this.platform == other.getPlatform() && this.version.equals(other.getVersion()) && this.buildVersion.equals(other.getBuildVersion()) && this.jailbroken == other.isJailbroken();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the four fields in order, multiplying by 1000003 between steps. The flag adds 1231
        // for true or 1237 for false, the same values Boolean.hashCode uses. For example, platform
        // 0 starts the chain at 0 ^ 1000003 = 1000003 before the version's hash is mixed in.
        return ((((((this.platform ^ 1000003) * 1000003) ^ this.version.hashCode()) * 1000003) ^ this.buildVersion.hashCode()) * 1000003) ^ (this.jailbroken ? 1231 : 1237);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("OperatingSystem{platform=");
        builder.append(this.platform);
        builder.append(", version=");
        builder.append(this.version);
        builder.append(", buildVersion=");
        builder.append(this.buildVersion);
        builder.append(", jailbroken=");
        builder.append(this.jailbroken);
        builder.append("}");
        return builder.toString();
    }

    public static final class Builder {
    }
}
