/*
 * Immutable holder for a user identifier that implements the UserBase accessor; equality, hash and
 * text form all come from that string. The Builder passed to the constructor is not read.
 */
package app.model;

import crash.model.UserBase;

public final class User extends UserBase {

    public final String identifier;

    public User(String identifier, Builder builder) {
        this.identifier = identifier;
    }

    @Override
    public String getIdentifier() {
        return this.identifier;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any UserBase whose getIdentifier() returns the same identifier is equal, whatever its concrete class.
        if (obj instanceof UserBase) {
            return this.identifier.equals(((UserBase) obj).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Equal identifiers give equal hashes, which keeps this consistent with equals for User
        // instances.
        return this.identifier.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return new StringBuilder("User{identifier=").append(this.identifier).append("}").toString();
    }

    public static final class Builder {
    }
}
