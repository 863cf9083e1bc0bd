/*
 * Starts the ads SDK when the process starts, creates the AppOpenManager that registers itself for
 * lifecycle events, and sets isAppLaunched, which Splash reads and clears.
 */
package com.bravetra.downloadstatus.imagevideostatus;

import android.app.Application;

import adsinit.InitListener;
import adsinit.InitStatus;

import ads.AdsSdk;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AdsSdk.initialize(this, new InitListener() {
            @Override
            public void onComplete(InitStatus initializationStatus) {
            }
        });
        new AppOpenManager(this);
        isAppLaunched = true;
    }

    public static boolean isAppLaunched = false;
}
