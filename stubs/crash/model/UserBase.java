// Stand-in for the Firebase crash-report model base of a user.
package crash.model;

public abstract class UserBase {
    public abstract String getIdentifier();
}
