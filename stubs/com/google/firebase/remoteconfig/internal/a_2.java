// Stand-in for Firebase remote config's fetch handler.
package com.google.firebase.remoteconfig.internal;

import configcache.ConfigCache;

import java.util.concurrent.Executor;

public class a_2 {
    /** Runs the fetch steps. */
    public final Executor c;
    /** Cache of fetched values. */
    public final ConfigCache e;

    public a_2(Executor c, ConfigCache e) {
        this.c = c;
        this.e = e;
    }
}
