/*
 * Receives the SDK's init completion and sets the shared AdState's initialized flag, without
 * reading the status passed in.
 */
package splash;

import adsinit.InitListener;
import adsinit.InitStatus;

/** Marks the SDK as initialised. */
public class AdInitListener implements InitListener {
    public final AdState state;

    public AdInitListener(AdState state) {
        this.state = state;
    }

    @Override
    public void onComplete(InitStatus status) {
        state.initialized = true;
    }
}
