/*
 * Keeps at most one app-open ad cached and tries to show it each time the whole process comes to
 * the foreground. The constructor registers the object twice: for activity callbacks, which keep
 * currentActivity up to date, and with the process lifecycle, whose ON_RESUME reaches onResume.
 * onResume either shows the cached ad in currentActivity or, when none is usable, calls loadAd.
 * The load callback stores the ad together with its load time, and isAdAvailable uses that time to
 * expire it. The static isShowingAd flag is set and cleared by the ad's content callback while the
 * ad is on screen.
 */
package com.bravetra.downloadstatus.imagevideostatus;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.common.internal.Preconditions;

import adsinternal.AdManager;
import adsinternal.AdManagerTask;
import adsinternal.AdSizeParcel;
import adsinternal.AdapterCreator;
import adsinternal.AppOpenListener;
import adsinternal.ClientFactory;
import adsinternal.ClientRegistry;
import adsinternal.OrientationParcel;
import adsinternal.RequestBuilder;
import adsinternal.RequestConverter;
import adsinternal.RequestParams;

import adsutil.AdLogger;

import appopen.OpenAd;

import java.util.Date;
import java.util.Objects;

import androidx.lifecycle.LifecycleObserver;

import ads.ContentCallback;
import ads.ErrorDetails;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Holds null until a load succeeds, and goes back to null once a shown ad is dismissed.
     */
    public OpenAd appOpenAd = null;
    public OpenAd.LoadCallback loadCallback;
    public final MyApplication application;
    public Activity currentActivity;
    /**
     * Wall-clock milliseconds at which appOpenAd was stored; it is 0 before any successful load.
     */
    public long loadTime = 0;

    public AppOpenManager(MyApplication myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Returns without a request while a fresh ad is cached, so repeated calls from onResume and
     * onDismissed do not stack loads. Otherwise it builds a request, reads the ad unit id from
     * currentActivity's default preferences, and has an AdManager load with a listener that wraps
     * loadCallback.
     */
    public void loadAd() {
        if (isAdAvailable()) {
            return;
        }

        loadCallback = new OpenAd.LoadCallback() {
            @Override
            public void onLoaded(Object ad) {
                appOpenAd = (OpenAd) ad;
                loadTime = (new Date()).getTime();
            }

            @Override
            public void onFailed(ErrorDetails loadAdError) {
            }
        };

        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
        RequestParams request = new RequestParams(requestBuilder);
        String adUnitId = PreferenceManager.getDefaultSharedPreferences(currentActivity).getString("put_appopen", "true");
        Preconditions.checkNotNull(application, "Context cannot be null.");
        Preconditions.checkNotNull(adUnitId, "adUnitId cannot be null.");
        AdapterCreator adapterCreator = new AdapterCreator();
        RequestConverter converter = RequestConverter.INSTANCE;
        // Create the ad manager for the app open slot and start loading.
        try {
            AdSizeParcel adSize = AdSizeParcel.forAppOpen();
            ClientFactory clientFactory = ClientRegistry.INSTANCE.clientFactory;
            Objects.requireNonNull(clientFactory);
            AdManager adManager = (AdManager) new AdManagerTask(clientFactory, application, adSize, adUnitId, adapterCreator, 1).run(application, false);
            OrientationParcel orientation = new OrientationParcel(1);
            // When the task returns no manager, nothing is loaded and loadCallback is never
            // called.
            if (adManager != null) {
                adManager.setOrientation(orientation);
                adManager.setAppOpenListener(new AppOpenListener(loadCallback, adUnitId));
                adManager.loadAd(converter.toParcel(application, request));
            }
        } catch (RemoteException e) {
            AdLogger.logError("#007 Could not call remote method.", e);
        }
    }

    /**
     * Worked example: an ad stored at time t stays usable while now minus t is under 14,400,000
     * ms. One loaded 3 h 59 min ago is shown; one loaded exactly 4 h ago is reloaded instead.
     */
    public boolean isAdAvailable() {
        // A loaded ad is used for at most four hours.
        return appOpenAd != null && (new Date()).getTime() - this.loadTime < 4 * 3600000;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // While an ad is on screen this branch also runs, but loadAd returns at once as long as
        // the cached ad is still fresh.
        if (isShowingAd || !isAdAvailable()){
            // If the app open ad is not available, load it again.
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
            return;
        }

        Log.d("AppOpenManager", "Will show ad.");
        // A shown ad is used up: it is dropped once dismissed, and a new one is loaded.
        appOpenAd.contentCallback = new ContentCallback() {
            @Override
            public void onDismissed() {
                appOpenAd = null;
                isShowingAd = false;
                loadAd();
            }

            @Override
            public void onShown() {
                isShowingAd = true;
            }
        };
        // The ad is shown in whichever activity last started or resumed.
        appOpenAd.show(currentActivity);
    }

    /**
     * It is static, so every AppOpenManager instance shares it. It is true from onShown until
     * onDismissed.
     */
    public static boolean isShowingAd = false;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        // Both started and resumed record the activity, so show and the preferences lookup use the
        // one in the foreground.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, whether or not it is the one currently stored.
        currentActivity = null;
    }
}
