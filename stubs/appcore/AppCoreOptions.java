// Stand-in for the Firebase options holder (no option is read).
package appcore;

public class AppCoreOptions {
}
