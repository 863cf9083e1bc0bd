package splash;

import adsinit.InitListener;
import adsinit.InitStatus;

/** An init listener that does nothing. */
public class EmptyConsentListener implements InitListener {
    public static final EmptyConsentListener instance = new EmptyConsentListener();

    @Override
    public void onComplete(InitStatus status) {
    }
}
