// Stand-in for Firebase Analytics: events are written to logcat.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public final Recorder recorder = new Recorder();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public static final class Param {
        public static final String ITEM_NAME = "item_name";
    }

    public static final class Event {
        public static final String SELECT_CONTENT = "select_content";
    }

    public static final class Recorder {
        /** Logs the event's name and parameters; origin, the two flags and the timestamp are not kept. */
        public void logEvent(String origin, String name, Bundle params, boolean flag1, boolean flag2, Long timestamp) {
            Log.i("FirebaseAnalytics", "Event " + name + ": " + params);
        }
    }
}
