// Stand-in for Firebase's precondition checks.
package checks;

import java.util.Objects;

public final class Checks {

    /** Throws NullPointerException when reference is null. */
    public static void checkNotNull(Object reference) {
        Objects.requireNonNull(reference);
    }
}
