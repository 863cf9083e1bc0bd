/*
 * Tests the launch chain under Robolectric: the launcher's Splash, then PrivacyActivity, then
 * Splash_permission or StartActivity. The choice depends on the stored isFirst flag and whether
 * WRITE_EXTERNAL_STORAGE is granted. start builds an activity with an explicit intent and drains
 * the main looper. next pops the class of the next activity the application started, or null when
 * there is none. Each test starts the declared providers first and resets the lifecycle-process
 * statics afterward.
 */
package com.bravetra.downloadstatus.imagevideostatus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** Splash, the privacy screen and the permission screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    Application app;

    @Before
    public void setUp() {
        Launcher.startProviders();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        Launcher.newProcess();
    }

    <T extends Activity> T start(Class<T> type) {
        // Passes an explicit intent for the type, as a launch would, before running the lifecycle
        // through setup.
        T activity = Robolectric.buildActivity(type, new Intent(app, type)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    Class<?> next() throws Exception {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Returns null instead of failing when nothing was started, so tests can assert that no
        // screen was opened.
        return intent == null ? null : Class.forName(intent.getComponent().getClassName());
    }

    /** The launcher's Splash sets up and opens PrivacyActivity; a second Splash or Back forwards at once. */
    @Test
    public void splashOpensPrivacy() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Splash.class.getName(), launch.getComponent().getClassName());
        Splash splash = start(Splash.class);
        assertNotNull(splash.remoteConfig);
        // After Splash sets up, isAppLaunched is still expected to be false.
        assertFalse(MyApplication.isAppLaunched);
        assertEquals(PrivacyActivity.class, next());
        assertTrue(splash.isFinishing());

        // A second Splash is expected to finish at once and still open PrivacyActivity.
        assertTrue(start(Splash.class).isFinishing());
        assertEquals(PrivacyActivity.class, next());
        Splash third = start(Splash.class);
        // Discards whatever the third Splash started, so the check below sees only what Back
        // opens.
        next();
        third.onBackPressed();
        assertEquals(PrivacyActivity.class, next());
    }

    /** First run, checkbox reveals start; start stores isFirst=false and routes by permission; a later launch forwards. */
    @Test
    public void privacyFirstRun() throws Exception {
        PrivacyActivity privacy = start(PrivacyActivity.class);
        View startButton = privacy.findViewById(R.id.startButton);
        // Passes for INVISIBLE or GONE; the start button only has to be hidden until the box is
        // checked.
        assertNotEquals(View.VISIBLE, startButton.getVisibility());
        ((CheckBox) privacy.findViewById(R.id.checkbox)).setChecked(true);
        assertEquals(View.VISIBLE, startButton.getVisibility());
        privacy.findViewById(R.id.text).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
        startButton.performClick();
        // Reads with a default of true, so a missing key also fails the check; start must have
        // written false.
        assertFalse(privacy.preferences.getBoolean("isFirst", true));
        assertEquals(Splash_permission.class, next());
        assertTrue(privacy.isFinishing());

        // isFirst is now false; granting the permission should make the next PrivacyActivity
        // forward straight to StartActivity.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(start(PrivacyActivity.class).isFinishing());
        assertEquals(StartActivity.class, next());
    }

    /** Privacy routing: stored flag and permission pick the screen. */
    @Test
    public void privacyRouting() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PrivacyActivity privacy = start(PrivacyActivity.class);
        assertFalse(privacy.isFinishing());
        // On a first run, a granted permission alone must not skip the privacy screen, so nothing
        // is started.
        assertNull(next());
        privacy.findViewById(R.id.startButton).performClick();
        assertEquals(StartActivity.class, next());

        // The first start above stored isFirst=false, so a denied permission now routes straight
        // to Splash_permission.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(start(PrivacyActivity.class).isFinishing());
        assertEquals(Splash_permission.class, next());
    }

    /** Splash_permission asks for storage and opens StartActivity when the answer comes. */
    @Test
    public void permissionOpensStart() throws Exception {
        Splash_permission screen = start(Splash_permission.class);
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked);
        // Delivers a denied answer with request code 1; StartActivity is expected to open whatever
        // the answer.
        screen.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(StartActivity.class, next());
        assertTrue(screen.isFinishing());
    }
}
