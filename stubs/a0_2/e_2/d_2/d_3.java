// Stand-in for the Firebase crash-report model base of a log entry.
package a0_2.e_2.d_2;

public abstract class d_3 {
    /** The content. */
    public abstract String a();
}
