// Stand-in for the Firebase crash-report model base of a user.
package a0_2.e_2;

public abstract class f_2 {
    /** The identifier. */
    public abstract String a();
}
