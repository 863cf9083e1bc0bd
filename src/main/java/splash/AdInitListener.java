package splash;

import d4.b_2;
import d4.c_2;

/** Marks the SDK as initialised. */
public class AdInitListener implements c_2 {
    public final AdState state;

    public AdInitListener(AdState state) {
        this.state = state;
    }

    @Override
    public void a(b_2 status) {
        state.initialized = true;
    }
}
