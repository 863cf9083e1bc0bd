/*
 * Forwards process lifecycle events to AppOpenManager: only ON_RESUME is passed on, to onResume,
 * and the catch-all onAny pass does nothing.
 */
package com.bravetra.downloadstatus.imagevideostatus;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    /**
     * This is the observer that gets called; it is set once in the constructor.
     */
    public final AppOpenManager appOpenManager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
        this.appOpenManager = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // Without a logger, every ON_RESUME reaches onResume. With one, approveCall using type
            // 1 decides whether the call runs.
            if (hasLogger) {
                // Skip the call when the logger has already recorded it.
                if (!logger.approveCall("onResume", 1)) return;
            }
            this.appOpenManager.onResume();
        }
    }
}
