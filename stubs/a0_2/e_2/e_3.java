// Stand-in for the Firebase crash-report model base of an operating system.
package a0_2.e_2;

public abstract class e_3 {
    /** The build version. */
    public abstract String a();

    /** The platform. */
    public abstract int b();

    /** The version. */
    public abstract String c();

    /** Whether the device is jailbroken. */
    public abstract boolean d();
}
