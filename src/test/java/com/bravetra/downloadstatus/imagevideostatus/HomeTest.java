/*
 * Exercises the home screen (StartActivity) and ChooseCountry under Robolectric, with a fake
 * WhatsApp statuses folder on external storage served through a registered documents provider.
 * setUp creates that folder with media and non-media files, and tearDown resets process-lifecycle
 * statics through Launcher.newProcess. The home helper builds the activity and drains the main
 * looper. The listed helper waits for the status list's adapter and lays out the RecyclerView so
 * tests can reach its rows. Tests cover folder picking and listing, the no-tree case, the section
 * buttons, the back and drawer handling, and which fragment ChooseCountry shows.
 */
package com.bravetra.downloadstatus.imagevideostatus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bravetra.downloadstatus.imagevideostatus.ui.ImageView;
import com.bravetra.downloadstatus.imagevideostatus.ui.MainActivity;
import com.bravetra.downloadstatus.imagevideostatus.ui.PrivacyPolicy;
import com.bravetra.downloadstatus.imagevideostatus.ui.VideoView;
import com.bravetra.downloadstatus.imagevideostatus.upload.upload;
import com.google.android.material.navigation.NavigationView;

import app.status.ImageFragment;
import app.status.WaPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The home screen and ChooseCountry. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Tree URI handed back as the picker's result; the provider registered in setUp answers for
     * its authority, so listing it reaches the folder setUp fills.
     */
    static final String TREE = "content://com.android.externalstorage.documents/tree/primary%3AWhatsApp%2FMedia%2F.Statuses";
    Application app;
    File dir;

    @Before
    public void setUp() throws Exception {
        Launcher.startProviders();
        // Registers the documents provider under the authority TREE names, so tree and document
        // URIs built from TREE resolve to real files under external storage.
        Robolectric.setupContentProvider(host.ExternalStorageDocumentsProvider.class, "com.android.externalstorage.documents");
        app = RuntimeEnvironment.getApplication();
        // Clears WaPrefs' static field so no saved tree carries over between tests; noTreeNoLoad
        // expects getTreeUri to be empty at start.
        WaPrefs.preferences = null;
        dir = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        dir.mkdirs();
        // Only a.jpg, b.mp4 and z.jpg are media; pickFolderListsStatuses expects .nomedia and
        // c.txt to be left out of the list.
        for (String name : new String[]{"a.jpg", "b.mp4", ".nomedia", "c.txt", "z.jpg"}) {
            new File(dir, name).createNewFile();
        }
    }

    @After
    public void tearDown() throws Exception {
        // Without this, lifecycle-process statics from this test's application would leak into the
        // next test.
        Launcher.newProcess();
    }

    StartActivity home() {
        StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Runs the work posted during setup so the screen is settled before the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** Waits for LoadStatusTask and the 1000 ms post; returns the listed paths. */
    List<String> listed(StartActivity home) throws Exception {
        // Polls at most 50 times: each pass sleeps 20 ms of real time so the background load can
        // finish, then advances the main looper by 1000 ms so the delayed post runs. If the
        // adapter never appears, the cast below fails on null.
        for (int i = 0; i < 50 && home.recyclerView.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        }
        // A RecyclerView makes no view holders until it is measured and laid out; the 2000 by 300
        // box must hold every row, or findViewHolderForAdapterPosition returns null.
        home.recyclerView.measure(0, 0);
        home.recyclerView.layout(0, 0, 2000, 300);
        return ((StartActivity.StatusAdapter) home.recyclerView.getAdapter()).items;
    }

    /** Picker -> tree saved -> .jpg/.mp4 listed, play icon on videos, a tap opens the viewer; later opens load at once. */
    @Test
    public void pickFolderListsStatuses() throws Exception {
        Launcher.addPrimaryVolume();
        StartActivity home = home();
        home.findViewById(R.id.sAccessBtn).performClick();
        Intent picker = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        // Backdates every file by 7,200,000 ms, which is 2 hours, so each row's timeAgo text is
        // expected to read "2 hr. ago".
        for (File file : dir.listFiles()) file.setLastModified(System.currentTimeMillis() - 7200000);
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse(TREE)));
        // The same result is delivered twice; the listing below still expects each name once.
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse(TREE)));
        assertEquals(TREE, WaPrefs.getTreeUri(home));
        List<String> items = listed(home);
        List<String> names = new ArrayList<>();
        // Items are encoded document URIs. Decoding turns encoded slashes back into '/', so the
        // regex keeps only the last path segment, which is the file name.
        for (String item : items) names.add(Uri.decode(item).replaceAll(".*/", ""));
        // Sorting makes the check independent of the order the adapter lists items in.
        names.sort(null);
        assertEquals(List.of("a.jpg", "b.mp4", "z.jpg"), names);
        RecyclerView list = home.recyclerView;
        for (int i = 0; i < items.size(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            boolean video = items.get(i).endsWith(".mp4");
            assertEquals(video ? View.VISIBLE : View.GONE, row.findViewById(R.id.play).getVisibility());
            assertEquals("2 hr. ago", ((android.widget.TextView) row.findViewById(R.id.timeAgo)).getText().toString());
            // Each row click must start exactly one activity; getNextStartedActivity consumes it,
            // so the next pass sees its own intent.
            row.performClick();
            Intent viewer = shadowOf(app).getNextStartedActivity();
            assertEquals((video ? VideoView.class : ImageView.class).getName(), viewer.getComponent().getClassName());
            assertEquals(items.get(i), viewer.getStringExtra("file"));
        }

        // Leaves only z.jpg. A fresh home screen then lists one item with no picker step, because
        // the tree URI saved above is reused.
        for (File file : dir.listFiles()) if (!file.getName().equals("z.jpg")) file.delete();
        assertEquals(1, listed(home()).size());
    }

    /** WaPrefs: no tree saved means no load and the access prompt stays. */
    @Test
    public void noTreeNoLoad() throws Exception {
        assertEquals("", WaPrefs.getTreeUri(app));
        StartActivity home = home();
        // Waits 1500 ms, longer than the 1000 ms post, so the missing adapter is not a timing
        // accident.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(home.recyclerView.getAdapter());
        assertEquals(View.VISIBLE, home.permissionLayout.getVisibility());
    }

    /** Section buttons open ChooseCountry with Sender stored, view all MainActivity, upload the upload screen. */
    @Test
    public void sectionButtons() {
        StartActivity home = home();
        // The buttons and senders arrays are paired by index: the i-th button must send the i-th
        // Sender value.
        int[] buttons = {R.id.status_videos, R.id.status_images, R.id.status_gallery};
        String[] senders = {"video_status", "images_status", "gallery_status"};
        for (int i = 0; i < 3; i++) {
            home.findViewById(buttons[i]).performClick();
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(ChooseCountry.class.getName(), intent.getComponent().getClassName());
            assertEquals(senders[i], intent.getStringExtra("Sender"));
            // The Sender value is expected both as an intent extra and in the MyPrefsFile
            // preferences, which chooseCountryFragment relies on.
            assertEquals(senders[i], app.getSharedPreferences("MyPrefsFile", 0).getString("Sender", null));
        }
        home.findViewById(R.id.viewAll).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.upload_status).performClick();
        assertEquals(upload.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Back closes the drawer, else the exit dialog (no, rate, exit); the drawer item opens the policy. */
    @Test
    public void backDialogAndDrawer() {
        StartActivity home = home();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // Opening without animation makes the drawer open at once; closing it on Back still
        // animates.
        drawer.openDrawer(GravityCompat.START, false);
        home.onBackPressed();
        // Two one-second looper advances, each followed by computeScroll, let the close animation
        // finish.
        for (int i = 0; i < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            drawer.computeScroll(); // the slide-out runs on draws, which the host does not make here
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The first Back is expected only to close the drawer, not to show the exit dialog.
        assertFalse(home.exitDialog.isShowing());
        home.onBackPressed();
        assertTrue(home.exitDialog.isShowing());
        home.exitDialog.findViewById(R.id.no).performClick();
        assertFalse(home.exitDialog.isShowing());
        home.onBackPressed();
        home.exitDialog.findViewById(R.id.rate).performClick();
        // Rate opens the store page for this package and also dismisses the dialog.
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
        assertFalse(home.exitDialog.isShowing());
        home.onBackPressed();
        // The btn_dialog button is the exit choice; it is expected to finish the activity.
        home.exitDialog.findViewById(R.id.btn_dialog).performClick();
        assertTrue(home.isFinishing());

        NavigationView nav = home.findViewById(R.id.nav_view);
        drawer.openDrawer(GravityCompat.START, false);
        nav.getMenu().performIdentifierAction(R.id.nav_privacy, 0);
        assertEquals(PrivacyPolicy.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** ChooseCountry shows the fragment for the Sender home stored, none for an unknown one. */
    @Test
    public void chooseCountryFragment() {
        home().findViewById(R.id.status_images).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Built with the intent from the images button; the shown fragment must be an
        // ImageFragment.
        ChooseCountry screen = Robolectric.buildActivity(ChooseCountry.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.score) instanceof ImageFragment);
        // An unknown Sender is written with commit so it is stored before the next screen reads
        // it.
        app.getSharedPreferences("MyPrefsFile", 0).edit().putString("Sender", "live_streaming").commit();
        // Built with no intent, so the fragment choice can only come from the stored Sender; none
        // is expected.
        screen = Robolectric.buildActivity(ChooseCountry.class).setup().get();
        assertNull(screen.getSupportFragmentManager().findFragmentById(R.id.score));
    }
}
