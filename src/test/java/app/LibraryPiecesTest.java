/*
 * Robolectric tests of library code bundled with the app: the data-collection flag lookup, the
 * crash-report value models, the asset request handler and the mediation parameter classes. Each
 * test builds its objects directly on the Robolectric application. After each test, tearDown calls
 * Launcher.newProcess.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.mediation.ConfiguredMediationAdParameters;
import com.google.android.gms.ads.mediation.MediationAdParameters;
import com.google.android.gms.ads.mediation.NativeMediationAdParameters;
import com.squareup.picasso.AssetRequestHandler;
import com.squareup.picasso.Request;

import java.io.InputStream;

import okio.Okio;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.collection.DataCollectionConfig;
import com.bravetra.downloadstatus.imagevideostatus.Launcher;
import app.model.LogEntry;
import app.model.OperatingSystem;
import app.model.User;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    @After
    public void tearDown() throws Exception {
        Launcher.newProcess();
    }

    /**
     * JUnit 4 creates a new instance for each test, so every test reads the application through
     * its own field.
     */
    Application app = RuntimeEnvironment.getApplication();
    /**
     * The same key is written into the manifest meta-data and into the stored preferences below,
     * so both lookups read it.
     */
    static final String KEY = "firebase_data_collection_default_enabled";

    /** The stored flag wins over the manifest meta-data, which wins over true. */
    @Test
    public void dataCollectionFlagResolvesInOrder() {
        // With no stored value and no meta-data, the flag falls back to true.
        assertTrue(new DataCollectionConfig(app, "a", null).dataCollectionEnabled);
        Bundle meta = new Bundle();
        meta.putBoolean(KEY, false);
        // Setting meta-data on the shadowed package info makes the manifest value false for every
        // later lookup in this test.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
        assertFalse(new DataCollectionConfig(app, "a", null).dataCollectionEnabled);
        // The preference file name ends in the second constructor argument, and it sits in
        // device-protected storage. Only the config built with "b" sees this stored true.
        ContextCompat.createDeviceProtectedStorageContext(app)
                .getSharedPreferences("com.google.firebase.common.prefs:b", 0).edit().putBoolean(KEY, true).commit();
        assertTrue(new DataCollectionConfig(app, "b", null).dataCollectionEnabled);
        // The "a" config still finds no stored value and falls back to the manifest false, which
        // shows the stored flag is kept separately for each name.
        assertFalse(new DataCollectionConfig(app, "a", null).dataCollectionEnabled);
    }

    /** The crash-report models are values of their fields and equal any base with them. */
    @Test
    public void modelsAreValues() {
        // The second argument is null in every model built here. Equality is checked against an
        // anonymous base that returns only the same content.
        LogEntry log = new LogEntry("x", null);
        assertEquals(log, new crash.model.LogEntryBase() {
            public String getContent() {
                return "x";
            }
        });
        assertEquals(log.hashCode(), new LogEntry("x", null).hashCode());
        assertNotEquals(log, new LogEntry("y", null));
        assertEquals("Log{content=x}", log.toString());

        // The arguments are platform, version, build version and the jailbroken flag, in the order
        // toString prints them.
        OperatingSystem os = new OperatingSystem(3, "14", "b1", true, null);
        assertEquals(os, new crash.model.OperatingSystemBase() {
            public String getBuildVersion() { return "b1"; }
            public int getPlatform() { return 3; }
            public String getVersion() { return "14"; }
            public boolean isJailbroken() { return true; }
        });
        assertEquals(os.hashCode(), new OperatingSystem(3, "14", "b1", true, null).hashCode());
        // Changing only the flag, or swapping version and build version, must break equality, so
        // each of these fields is compared.
        assertNotEquals(os, new OperatingSystem(3, "14", "b1", false, null));
        assertNotEquals(os, new OperatingSystem(3, "b1", "14", true, null));
        assertEquals("OperatingSystem{platform=3, version=14, buildVersion=b1, jailbroken=true}", os.toString());

        User user = new User("u", null);
        assertEquals(user, new crash.model.UserBase() {
            public String getIdentifier() {
                return "u";
            }
        });
        assertEquals(user.hashCode(), new User("u", null).hashCode());
        assertNotEquals(user, new User("v", null));
        // A plain string with the same text is not equal, so equals does not match on the
        // identifier text alone.
        assertNotEquals(user, "u");
        assertEquals("User{identifier=u}", user.toString());
    }

    /** Only file:///android_asset/ URIs are taken, and the named asset's bytes come back. */
    @Test
    public void assetHandlerServesAssets() throws Exception {
        AssetRequestHandler handler = new AssetRequestHandler(app);
        // Each rejected URI lacks one part: a path at all, the android_asset segment under file,
        // or the file scheme itself.
        for (String uri : new String[] {"file:", "file:///sdcard/a.png", "content://x/android_asset/a.png"}) {
            assertFalse(uri, handler.canHandleRequest(new Request.Builder(Uri.parse(uri)).build()));
        }
        Request request = new Request.Builder(Uri.parse("file:///android_asset/images/clock_font.png")).build();
        assertTrue(handler.canHandleRequest(request));
        // load with network policy 0 returns a source, and its bytes are compared with the same
        // asset opened directly through AssetManager.
        byte[] bytes = Okio.buffer(handler.load(request, 0).getSource()).readByteArray();
        InputStream asset = app.getAssets().open("images/clock_font.png");
        assertArrayEquals(Okio.buffer(Okio.source(asset)).readByteArray(), bytes);
    }

    /** The configured parameters keep their ad configuration; the native ones pass its first ten arguments to the base. */
    @Test
    public void mediationConfigurationsKeepTheirArguments() {
        // Separate Bundle and Location instances let assertSame show that the base keeps the exact
        // objects passed in.
        Bundle server = new Bundle();
        Bundle extras = new Bundle();
        Location location = new Location("gps");
        ads.AdConfiguration config = new ads.AdConfiguration();
        ConfiguredMediationAdParameters c = new ConfiguredMediationAdParameters(
                app, "bid", server, extras, true, location, 1, 2, "G", config, "w");
        assertSame(config, c.adConfiguration);
        // The NativeOptions argument is not kept, so only the shared base fields are compared for
        // both objects.
        MediationAdParameters[] all = {c, new NativeMediationAdParameters(
                app, "bid", server, extras, true, location, 1, 2, "G", "w", new adsinternal.NativeOptions(4, false, -1, false, 1, null, false, 0))};
        // Both classes must put the same ten values into the same base fields, so a shifted
        // argument in either constructor fails here.
        for (MediationAdParameters a : all) {
            assertSame(app, a.context);
            assertEquals("bid", a.bidResponse);
            assertSame(server, a.serverParameters);
            assertSame(extras, a.mediationExtras);
            assertTrue(a.isTesting);
            assertSame(location, a.location);
            assertEquals(1, a.gender);
            assertEquals(2, a.taggedForChildDirectedTreatment);
            assertEquals("G", a.maxAdContentRating);
            assertEquals("w", a.watermark);
        }
    }
}
