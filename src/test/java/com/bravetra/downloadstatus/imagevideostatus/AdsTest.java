/*
 * Robolectric tests of the ad-driven screens: the paths taken with no ad, the interstitial
 * continuations, and the app-open manager's freshness and lifecycle hooks. setUp starts the app's
 * providers and registers an external-storage documents provider under its authority. It also
 * grants storage write permission and writes two small files, a.jpg and b.mp4, into the legacy
 * statuses folder. Screens receive those files as document URIs built by uri, and tearDown calls
 * Launcher.newProcess after each test.
 */
package com.bravetra.downloadstatus.imagevideostatus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.widget.CheckBox;

import androidx.lifecycle.Lifecycle.Event;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.bravetra.downloadstatus.imagevideostatus.ui.ImageView;
import com.bravetra.downloadstatus.imagevideostatus.ui.MainActivity;
import com.bravetra.downloadstatus.imagevideostatus.ui.VideoView;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.config.Constants;
import app.status.SaveListener;
import app.status.VideoLoadCallback;
import appopen.OpenAd;
import interstitial.InterstitialAd;
import splash.PrivacyAdCallback;
import splash.StartAdLoadCallback;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    Application app;
    /**
     * Document id prefix on the primary volume for the folder that setUp fills; uri appends a file
     * name to it.
     */
    String dir = "primary:WhatsApp/Media/.Statuses/";

    @Before
    public void setUp() throws Exception {
        Launcher.startProviders();
        // Registers the provider under the same authority that uri builds URIs for, so the viewers
        // can open the status files.
        Robolectric.setupContentProvider(host.ExternalStorageDocumentsProvider.class, "com.android.externalstorage.documents");
        app = RuntimeEnvironment.getApplication();
        // With write permission granted, PrivacyAdCallback's permission check passes, so its
        // dismissal opens StartActivity and not Splash_permission.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        statuses.mkdirs();
        // The files hold the text jpg and mp4, so a later read shows which file was copied.
        Files.write(new File(statuses, "a.jpg").toPath(), "jpg".getBytes());
        Files.write(new File(statuses, "b.mp4").toPath(), "mp4".getBytes());
    }

    @After
    public void tearDown() throws Exception {
        Launcher.newProcess();
    }

    String uri(String name) {
        return DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", dir + name).toString();
    }

    /**
     * Takes the next started activity from the shadow application and returns its class name; each
     * call consumes one intent.
     */
    String next() {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    AppOpenManager manager() {
        // Finds the AppOpenManager by reading the application's private list of activity lifecycle
        // callbacks; returns null if none is registered.
        for (Object o : ReflectionHelpers.<List<?>>getField(app, "mActivityLifecycleCallbacks")) {
            if (o instanceof AppOpenManager) return (AppOpenManager) o;
        }
        return null;
    }

    /** The stand-in answers no fill; every ad screen runs its no-ad branch. */
    @Test
    public void noFillKeepsEveryScreenWorking() {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        ((CheckBox) privacy.findViewById(R.id.checkbox)).setChecked(true);
        // With the checkbox ticked and no ad loaded, the start button goes straight to
        // StartActivity.
        privacy.findViewById(R.id.startButton).performClick();
        assertNull(privacy.interstitialAd);
        assertEquals(StartActivity.class.getName(), next());
        StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNull(home.interstitialAd);
        // The home screen has no ad either, so viewAll opens MainActivity at once.
        home.findViewById(R.id.viewAll).performClick();
        assertEquals(MainActivity.class.getName(), next());
        home.findViewById(R.id.status_gallery).performClick();
        // The intent from the gallery tap is not checked. ChooseCountry is built and set up on its
        // own, and only that this runs without error is tested.
        Robolectric.buildActivity(ChooseCountry.class).setup();
        ImageView image = Robolectric.buildActivity(ImageView.class, new Intent().putExtra("file", uri("a.jpg"))).setup().get();
        VideoView video = Robolectric.buildActivity(VideoView.class, new Intent().putExtra("file", uri("b.mp4"))).setup().get();
        assertNull(image.interstitialAd);
        assertNull(video.interstitialAd);
        // videodownload gets a null view. With no ad the save runs at once, and the success toast
        // plus exactly one file under FOLDER_NAME in Documents confirm the copy.
        video.videodownload(null);
        assertEquals("Saved Success", ShadowToast.getTextOfLatestToast());
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), Constants.FOLDER_NAME);
        assertEquals(1, saved.list().length);
    }

    /** The app-open manager is a process observer and asks for an ad on foreground. */
    @Test
    public void appOpenManagerLoadsOnForeground() {
        AppOpenManager manager = manager();
        // Before any activity starts, no load has been requested.
        assertNull(manager.loadCallback);
        // Setting up StartActivity brings the process to the foreground, which makes the manager
        // request an ad. No ad is delivered, so appOpenAd stays null.
        Robolectric.buildActivity(StartActivity.class).setup();
        assertNotNull(manager.loadCallback);
        assertNull(manager.appOpenAd);
    }

    /** An ad handed to the load callbacks; the continuations run after dismissal. */
    @Test
    public void continuationsRunAfterTheAd() throws Exception {
        StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        InterstitialAd ad = new InterstitialAd();
        // Calling onLoaded directly stores the ad on the activity, as a finished load would.
        new StartAdLoadCallback(home).onLoaded(ad);
        assertSame(ad, home.interstitialAd);
        // This tap goes through the ad. The ad is cleared and ChooseCountry starts with Sender
        // video_status, which shows the dismissal continuation ran.
        home.findViewById(R.id.status_videos).performClick();
        assertNull(home.interstitialAd);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ChooseCountry.class.getName(), intent.getComponent().getClassName());
        assertEquals("video_status", intent.getStringExtra("Sender"));
        new StartAdLoadCallback(home).onLoaded(new InterstitialAd());
        // A new load followed by a failure leaves no ad, because onFailed clears the field that
        // onLoaded set.
        new StartAdLoadCallback(home).onFailed(new ads.ErrorDetails(3, "No fill.", "d"));
        assertNull(home.interstitialAd);

        ImageView image = Robolectric.buildActivity(ImageView.class, new Intent().putExtra("file", uri("a.jpg"))).setup().get();
        // SaveListener and VideoLoadCallback do the same for the image and video viewers: after
        // the ad, the save continuation must copy the file.
        new SaveListener(image).onLoaded(new InterstitialAd());
        image.videodownload(null);
        assertNull(image.interstitialAd);
        assertEquals("Saved Success", ShadowToast.getTextOfLatestToast());
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), Constants.FOLDER_NAME);
        // The saved bytes read jpg, so the file copied is a.jpg.
        assertEquals("jpg", new String(Files.readAllBytes(saved.listFiles()[0].toPath())));

        VideoView video = Robolectric.buildActivity(VideoView.class, new Intent().putExtra("file", uri("b.mp4"))).setup().get();
        new VideoLoadCallback(video).onLoaded(new InterstitialAd());
        video.videodownload(null);
        assertNull(video.interstitialAd);
        // The video copy is looked for under FOLDER_NAME at the external storage root, not under
        // Documents as for the image.
        File[] copies = new File(Environment.getExternalStorageDirectory(), Constants.FOLDER_NAME).listFiles();
        assertEquals("mp4", new String(Files.readAllBytes(copies[0].toPath())));

        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        InterstitialAd form = new InterstitialAd();
        new PrivacyAdCallback(privacy).onLoaded(form);
        // With an ad stored, the start button goes through it. After dismissal the privacy screen
        // is finishing and StartActivity has been started.
        privacy.findViewById(R.id.startButton).performClick();
        assertTrue(privacy.isFinishing());
        assertEquals(StartActivity.class.getName(), next());
        new PrivacyAdCallback(privacy).onFailed(new ads.ErrorDetails(3, "No fill.", "d"));
        assertNull(privacy.interstitialAd);
    }

    /** A loaded app-open ad is shown once on resume within four hours, then a new one is asked for. */
    @Test
    public void appOpenAdIsFreshForFourHoursAndShownOnce() {
        AppOpenManager manager = manager();
        // A created activity is set as currentActivity so the manager has an activity to show the
        // ad on.
        manager.currentActivity = Robolectric.buildActivity(android.app.Activity.class).create().get();
        int[] shown = {0};
        // This subclass counts calls to show and still runs the base show.
        OpenAd ad = new OpenAd() {
            @Override
            public void show(android.app.Activity activity) {
                shown[0]++;
                super.show(activity);
            }
        };
        manager.appOpenAd = ad;
        long now = System.currentTimeMillis();
        // Four hours is 4 × 3,600,000 = 14,400,000 ms. Adding 60,000 ms puts the load one minute
        // inside that window, so the ad counts as fresh.
        manager.loadTime = now - 4 * 3600000 + 60000;
        manager.loadCallback = null;
        manager.onResume();
        // A second resume gives no second show; the count stays 1 and isShowingAd ends false.
        manager.onResume();
        assertEquals(1, shown[0]);
        assertFalse(AppOpenManager.isShowingAd);
        manager.appOpenAd = ad;
        manager.loadCallback = null;
        // One millisecond past four hours the same ad is stale. It is not shown, and a new load is
        // requested instead.
        manager.loadTime = now - 4 * 3600000 - 1;
        manager.onResume();
        assertEquals(1, shown[0]);
        assertNotNull(manager.loadCallback);
    }

    /** The generated adapter forwards ON_RESUME once per logger, and nothing else. */
    @Test
    public void lifecycleAdapterDispatchesOncePerLogger() {
        AppOpenManager manager = manager();
        manager.currentActivity = Robolectric.buildActivity(android.app.Activity.class).create().get();
        AppOpenManager_LifecycleAdapter adapter = new AppOpenManager_LifecycleAdapter(manager);
        MethodCallsLogger logger = new MethodCallsLogger();
        LifecycleOwner owner = ProcessLifecycleOwner.get();
        // ON_RESUME with onAny true, and ON_START with onAny false, both leave loadCallback null,
        // so neither reaches the manager.
        adapter.callMethods(owner, Event.ON_RESUME, true, logger);
        adapter.callMethods(owner, Event.ON_START, false, logger);
        assertNull(manager.loadCallback);
        // The first plain ON_RESUME through this logger reaches the manager, and the manager
        // requests an ad.
        adapter.callMethods(owner, Event.ON_RESUME, false, logger);
        assertNotNull(manager.loadCallback);
        manager.loadCallback = null;
        // The logger has already recorded this method, so the repeat call is skipped and no load
        // is requested.
        adapter.callMethods(owner, Event.ON_RESUME, false, logger);
        assertNull(manager.loadCallback);
        // A new logger has no record yet, so the call goes through again.
        adapter.callMethods(owner, Event.ON_RESUME, false, new MethodCallsLogger());
        assertNotNull(manager.loadCallback);
        manager.loadCallback = null;
        // With a null logger there is no once-only check, and the call reaches the manager.
        adapter.callMethods(owner, Event.ON_RESUME, false, null);
        assertNotNull(manager.loadCallback);
    }
}
