package splash;

import ads.AdListener;
import y3.k_2;

/** Keeps the load error of the exit dialog's native ad. */
public class DialogAdListener extends AdListener {
    public final AdState state;

    public DialogAdListener(AdState state) {
        this.state = state;
    }

    @Override
    public void onFailed(k_2 error) {
        state.error = error;
    }
}
