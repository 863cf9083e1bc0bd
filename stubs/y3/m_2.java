// Stand-in for the ad SDK.
package y3;

import android.content.Context;

import d4.b_2;
import d4.c_2;

public class m_2 {
    /** Nothing to set up here: reports completion at once. */
    public static void a(Context context, c_2 listener) {
        listener.a(new b_2());
    }
}
