package splash;

import adsinit.InitListener;
import adsinit.InitStatus;

/** An init listener that does nothing. */
public class EmptyInitListener implements InitListener {
    public static final EmptyInitListener instance = new EmptyInitListener();

    @Override
    public void onComplete(InitStatus status) {
    }
}
