package app.model;

import a0_2.e_2.f_2;
import format.Text;
import util.Strings;

/**
 * Equality and hashing use only identifier, which must be non-null.
 */
public final class User extends f_2 {

    public final String identifier;

    public User(String identifier, User$Builder builder) {
        this.identifier = identifier;
    }

    @Override
    public String a() {
        return this.identifier;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any f_2 whose a() returns the same identifier is equal, whatever its concrete class.
        if (obj instanceof f_2) {
            return this.identifier.equals(((f_2) obj).a());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.identifier.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return Text.concat(Strings.builder("User{identifier="), this.identifier, "}");
    }
}
