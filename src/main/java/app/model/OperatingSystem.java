package app.model;

import a0_2.e_2.e_3;
import util.Strings;

/**
 * Equality and hashing cover all four fields; version and buildVersion must be non-null.
 */
public final class OperatingSystem extends e_3 {

    public final int platform;
    public final String version;
    public final String buildVersion;
    public final boolean jailbroken;

    public OperatingSystem(int platform, String version, String buildVersion, boolean jailbroken, OperatingSystem$Builder builder) {
        this.platform = platform;
        this.version = version;
        this.buildVersion = buildVersion;
        this.jailbroken = jailbroken;
    }

    @Override
    public String a() {
        return this.buildVersion;
    }

    @Override
    public int b() {
        return this.platform;
    }

    @Override
    public String c() {
        return this.version;
    }

    @Override
    public boolean d() {
        return this.jailbroken;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Matches any e_3 by its accessors, so another subclass with the same values is equal.
        if (obj instanceof e_3) {
            e_3 other = (e_3) obj;
            return this.platform == other.b() && this.version.equals(other.c()) && this.buildVersion.equals(other.a()) && this.jailbroken == other.d();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Fields are folded in a fixed order, so reordering them changes every hash; 1231 and 1237
        // are the values Boolean.hashCode uses.
        return ((((((this.platform ^ 1000003) * 1000003) ^ this.version.hashCode()) * 1000003) ^ this.buildVersion.hashCode()) * 1000003) ^ (this.jailbroken ? 1231 : 1237);
    }

    @Override
    public String toString() {
        StringBuilder builder = Strings.builder("OperatingSystem{platform=");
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
}
