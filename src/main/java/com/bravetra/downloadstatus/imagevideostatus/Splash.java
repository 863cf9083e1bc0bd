/*
 * Entry screen. On the first visit after the process starts it sets up analytics, crash reporting
 * and remote config; on any other visit it goes straight to PrivacyActivity. Setup logs a SPLASH
 * select-content event, applies settings from an empty builder to remote config, and reads
 * key/value defaults from an XML resource into the defaults cache. It then passes 3600L to
 * FetchIfExpired on the fetched cache. That chain ends in SplashSetupListener, which receives this
 * activity. The back button always leaves for PrivacyActivity.
 */
package com.bravetra.downloadstatus.imagevideostatus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.google.firebase.analytics.FirebaseAnalytics;

import appcore.AppCore;

import checks.Checks;

import configcache.ConfigSnapshot;

import continuations.DefaultsStored;
import continuations.FetchDone;

import crash.CrashReporter;

import fetch.FetchIfExpired;

import interstitial.InterstitialAd;

import remoteconfig.FetchHandler;
import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigRegistry;
import remoteconfig.RemoteConfigSettings;
import remoteconfig.SettingsTask;

import splash.EmptyInitListener;
import splash.SplashSetupListener;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import tasks.TaskUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import ads.AdsSdk;

public final class Splash extends Activity {
    public LinearLayout container;
    public final String interstitialPrivacyId = "STATUS_BROVO_INTERSTIAL_PRIVACY";
    public final String nativePrivacyId = "STATUS_BROVO_NATIVE_PRIVACY";
    public final String interstitialId = "STATUS_BROVO_INTERSTIAL";
    public final String nativeId = "STATUS_BROVO_NATIVE";
    public final String appOpenId="APP_OPEN_ID";

    public InterstitialAd interstitialAd;
    public NumberProgressBar progressBar;
    public Button startButton;

    public static final int DEFAULT_VALUE = 0;

    public FirebaseAnalytics analytics;


    public RemoteConfig remoteConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // isAppLaunched becomes true in MyApplication.onCreate. Clearing it here means setup runs
        // once per process, and a Splash opened again later goes to PrivacyActivity.
        if (MyApplication.isAppLaunched) {
            MyApplication.isAppLaunched = false;


            setContentView(R.layout.splash);

            AdsSdk.initialize(this, EmptyInitListener.instance);

            analytics= FirebaseAnalytics.getInstance(this);


            AppCore crashApp = AppCore.getInstance();
            crashApp.ensureActive();
            // Throws a NullPointerException with this message if no crash reporter component is
            // registered.
            Objects.requireNonNull(crashApp.components.get(CrashReporter.class), "FirebaseCrashlytics component is not present.");


            Bundle bundle=new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME,"SPLASH");
            Checks.checkNotNull(analytics);
            analytics.recorder.logEvent(null, FirebaseAnalytics.Event.SELECT_CONTENT, bundle, false, true, null);



            AppCore app = AppCore.getInstance();
            // ensureActive is called before components are read, just as for the crash component
            // above.
            app.ensureActive();
            remoteConfig = app.components.get(RemoteConfigRegistry.class).getDefault();

            // Settings come from a fresh Builder. SettingsTask runs them on remoteConfig's
            // executor, while the rest of onCreate goes on without waiting.
            RemoteConfigSettings remoteConfigSettings = new RemoteConfigSettings(new RemoteConfigSettings.Builder(), null);

            Checks.checkNotNull(remoteConfig);
            TaskUtil.call(remoteConfig.executor, new SettingsTask(remoteConfig, remoteConfigSettings));

            Checks.checkNotNull(remoteConfig);
            Context context = remoteConfig.context;

            // Read the default values from res/xml/remote_config_defaults.
            Map<String, Object> defaultConfigMap = new HashMap<>();
            XmlResourceParser xmlResourceParser = null;
            // Parse errors are logged, not thrown. The finally block closes the parser on every
            // path, and any entries gathered before an error are still stored below.
            try {
                Resources resources = context.getResources();
                if (resources == null) {
                    Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
                } else {
                    xmlResourceParser = resources.getXml(R.xml.remote_config_defaults);
                    int next = xmlResourceParser.getEventType();
                    String name = null;
                    String key = null;
                    String value = null;
                    // Text is assigned by the name of the last start tag. A key or value is
                    // remembered, and the pair is saved when the entry element ends. For example,
                    // an entry with key "a" and value "1" stores "a" mapped to the string "1". An
                    // entry missing either part is logged and dropped.
                    while (next != XmlPullParser.END_DOCUMENT) {
                        if (next == XmlPullParser.START_TAG) {
                            name = xmlResourceParser.getName();
                        } else if (next == XmlPullParser.END_TAG) {
                            if (xmlResourceParser.getName().equals("entry")) {
                                if (key == null || value == null) {
                                    Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                                } else {
                                    // Values are kept as strings. A later entry with the same key
                                    // replaces an earlier one, because this is a plain HashMap
                                    // put.
                                    defaultConfigMap.put(key, value);
                                }
                                // Resetting after each entry keeps a key from one entry from
                                // pairing with a value from the next.
                                key = null;
                                value = null;
                            }
                            // Because name is cleared at every end tag, text that follows an end
                            // tag is ignored.
                            name = null;
                        } else if (next == XmlPullParser.TEXT) {
                            if (name != null) {
                                switch (name) {
                                    case "key":
                                        key = xmlResourceParser.getText();
                                        break;
                                    case "value":
                                        value = xmlResourceParser.getText();
                                        break;
                                    default:
                                        Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                                }
                            }
                        }
                        next = xmlResourceParser.next();
                    }
                }
            } catch (XmlPullParserException | IOException e) {
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
            } finally {
                if (xmlResourceParser != null) xmlResourceParser.close();
            }

            // The labeled block lets a JSON failure skip the cache write with break while the
            // fetch below still runs.
            storeDefaults:
            {
                ConfigSnapshot configContainer;
                try {
                    Date fetchTime = ConfigSnapshot.DEFAULT_FETCH_TIME;
                    configContainer = new ConfigSnapshot(new JSONObject(defaultConfigMap), fetchTime,
                            new JSONArray(), new JSONObject());
                } catch (JSONException e) {
                    Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                    TaskUtil.completed(null);
                    break storeDefaults;
                }
                // The snapshot holds the defaults, DEFAULT_FETCH_TIME, an empty JSON array and an
                // empty JSON object. DefaultsStored is chained onto the result of the put.
                remoteConfig.defaultsCache.put(configContainer).onSuccessContinue(DefaultsStored.INSTANCE);
            }


            Checks.checkNotNull(remoteConfig);
            FetchHandler configFetchHandler = remoteConfig.fetchHandler;
            // Starts from the fetched cache's current contents on the fetch handler's executor,
            // chains FetchIfExpired and then FetchDone, and hands the outcome to
            // SplashSetupListener with this activity and 0.
            configFetchHandler.fetchedCache.get().continueWith(configFetchHandler.executor, new FetchIfExpired(configFetchHandler, 3600L))
                    .onSuccessContinue(FetchDone.INSTANCE).whenDone(new SplashSetupListener(this, 0));

        } else {
            // Any later visit in the same process skips all setup.
            startActivity(new Intent(this, PrivacyActivity.class));
            finish();
        }
    }


    @Override
    public void onBackPressed() {

        startActivity(new Intent (this, PrivacyActivity.class));
        finish();
    }


    @Override
    public void onResume() {
        super.onResume();
    }
}
