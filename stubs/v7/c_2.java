// Stand-in for the Firebase options holder (no option is read).
package v7;

public class c_2 {
}
