package splash;

import ads.AdListener;
import ads.ErrorDetails;

/** Keeps the load error of the exit dialog's native ad. */
public class DialogAdListener extends AdListener {
    public final AdState state;

    public DialogAdListener(AdState state) {
        this.state = state;
    }

    @Override
    public void onFailed(ErrorDetails error) {
        state.error = error;
    }
}
