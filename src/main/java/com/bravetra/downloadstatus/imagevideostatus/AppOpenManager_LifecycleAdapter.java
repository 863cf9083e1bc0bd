package com.bravetra.downloadstatus.imagevideostatus;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import java.util.Map;

import lifecyclelog.CallLogger;

import lifecyclecore.LifecycleHolder;

/**
 * Forwards ON_RESUME to AppOpenManager.onResume. Every other event is ignored.
 */
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenManager appOpenManager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
        this.appOpenManager = receiver;
    }

    @Override
    public void a(LifecycleHolder owner, Lifecycle.Event event, boolean onAny, CallLogger logger) {
        boolean hasLogger = logger != null;
        // Calls made for ON_ANY do nothing.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (hasLogger) {
                // Skip the call when the logger has already recorded it.
                Map<String, Integer> map = (Map<String, Integer>) logger.calledMethods;
                Integer method = map.get("onResume");
                int flag = method != null ? method : 0;
                // Bit 1 marks onResume as already dispatched through this logger. A stored 0
                // becomes 1 and the call runs; a stored 1 returns early.
                boolean wasCalled = (flag & 1) != 0;
                map.put("onResume", flag | 1);
                if (wasCalled) return;
            }
            // Without a logger, the call always runs.
            this.appOpenManager.onResume();
        }
    }
}
