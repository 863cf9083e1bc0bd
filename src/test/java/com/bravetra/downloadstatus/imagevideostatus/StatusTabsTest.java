/*
 * Robolectric tests that drive ChooseCountry through its images, videos and saved tabs against
 * files on simulated external storage. setUp registers the providers and a primary volume and
 * writes five files into the statuses folder, each holding its own name as bytes so copies can be
 * checked by content. Each test stores a "Sender" preference that decides which fragment sits in
 * R.id.score, grants folder access through the document picker where needed, binds a row by
 * forcing a layout, and clicks its thumbnail, save and share views. It then checks the started
 * intents, toasts and files on disk. settle gives other threads real time while idling the main
 * looper, so their results are delivered before the next assertion.
 */
package com.bravetra.downloadstatus.imagevideostatus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.config.Constants;
import app.media.MediaViewHolder;
import app.model.MediaItem;
import app.status.*;
import host.ExternalStorageDocumentsProvider;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The images, videos and saved tabs that ChooseCountry hosts. */
@RunWith(RobolectricTestRunner.class)
public class StatusTabsTest {
    /**
     * The percent-encoded tree URI for WhatsApp/Media/.Statuses on the primary volume; pickTree
     * returns it as the picker's result and expects WaPrefs to store it unchanged.
     */
    static final String TREE = "content://com.android.externalstorage.documents/tree/primary%3AWhatsApp%2FMedia%2F.Statuses";
    /**
     * The Constants.FOLDER_NAME folder under the public Documents directory, where saves are
     * copied and which the saved tab lists; only the saved-tab test creates it.
     */
    File saved;

    @After
    public void tearDown() throws Exception {
        Launcher.newProcess();
    }

    @Before
    public void setUp() throws Exception {
        Launcher.startProviders();
        Robolectric.setupContentProvider(ExternalStorageDocumentsProvider.class, ExternalStorageDocumentsProvider.AUTHORITY);
        // Resets the static field WaPrefs holds, so state from an earlier test in the same JVM
        // does not carry over.
        WaPrefs.preferences = null;
        Launcher.addPrimaryVolume();
        File statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        statuses.mkdirs();
        // d.gif and .nomedia are written but must appear in neither list: the images tab expects
        // only a.jpg and b.png, and the videos tab only c.mp4.
        for (String n : new String[] {"a.jpg", "b.png", "c.mp4", "d.gif", ".nomedia"}) write(new File(statuses, n));
        saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), Constants.FOLDER_NAME);
    }

    static void write(File f) throws Exception {
        // A file's content is its own name, so a saved copy of a.jpg must read back as "a.jpg".
        Files.write(f.toPath(), f.getName().getBytes());
    }

    static void settle() throws Exception {
        // 40 rounds of a 20 ms sleep plus 100 ms of looper idling come to about 0.8 s of real time
        // and 4 s of main-looper time.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    static ChooseCountry open(String sender) {
        // commit writes synchronously before the activity is built, so its setup already sees the
        // value; the tests pair images_status, video_status and gallery_status with ImageFragment,
        // VideoFragment and SavedFilesFragment.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsFile", 0).edit().putString("Sender", sender).commit();
        return Robolectric.buildActivity(ChooseCountry.class).setup().get();
    }

    static MediaViewHolder row(RecyclerView rv, int position) {
        // Until the list has been measured and laid out it holds no bound rows and
        // findViewHolderForAdapterPosition gives null; a 1000 by 9000 exact size leaves room for
        // every row these tests use.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 9000);
        return (MediaViewHolder) rv.findViewHolderForAdapterPosition(position);
    }

    /** Clicks access, checks the picker intent and answers it with the statuses tree. */
    static void pickTree(ChooseCountry a) throws Exception {
        a.findViewById(R.id.sAccessBtn).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.getAction());
        // The picker must open at the same statuses folder that TREE names.
        assertTrue(pick.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI).toString().endsWith("primary%3AWhatsApp%2FMedia%2F.Statuses"));
        // Answers the pending request as if the user had chosen the statuses tree.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse(TREE)));
        settle();
        assertEquals(TREE, WaPrefs.getTreeUri(a));
    }

    static List<String> names(List<MediaItem> items) {
        List<String> names = new ArrayList<>();
        // Items hold URI strings; taking the last decoded path segment and then File.getName gives
        // the bare name, so a document id ending in .Statuses/a.jpg yields "a.jpg". Sorting makes
        // the check independent of listing order.
        for (MediaItem m : items) names.add(new File(Uri.parse(m.path).getLastPathSegment()).getName());
        Collections.sort(names);
        return names;
    }

    static Intent shared(Activity a) {
        // Sharing wraps the send intent in a chooser; the inner intent sits in EXTRA_INTENT.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void imagesTabPicksTreeListsImagesThenOpensSavesShares() throws Exception {
        ChooseCountry a = open("images_status");
        ImageFragment f = (ImageFragment) a.getSupportFragmentManager().findFragmentById(R.id.score);
        pickTree(a);
        // Clicking access again after it has been granted must still launch the picker and keep
        // the same tree.
        pickTree(a);
        assertEquals(Arrays.asList("a.jpg", "b.png"), names(f.images));
        // The listing order is not fixed, so i is the row holding a.jpg; for example, images
        // [b.png, a.jpg] give i = 1, and the save below must then produce a.jpg.
        int i = f.images.get(0).path.endsWith("a.jpg") ? 0 : 1;
        MediaViewHolder h = row(f.recyclerView, i);
        h.thumbnail.performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(com.bravetra.downloadstatus.imagevideostatus.ui.ImageView.class.getName(), open.getComponent().getClassName());
        assertEquals(f.images.get(i).path, open.getStringExtra("file"));
        h.saveButton.performClick();
        assertEquals("Saved Success", ShadowToast.getTextOfLatestToast());
        assertEquals("a.jpg", new String(Files.readAllBytes(new File(saved, "a.jpg").toPath())));
        h.shareButton.performClick();
        Intent send = shared(a);
        assertEquals("image/jpg", send.getType());
        assertEquals(Uri.parse(f.images.get(i).path), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void videosTabWorksOnlyWithMessagingAppInstalled() throws Exception {
        ChooseCountry a = open("video_status");
        VideoFragment f = (VideoFragment) a.getSupportFragmentManager().findFragmentById(R.id.score);
        a.findViewById(R.id.sAccessBtn).performClick();
        // Without the com.whatsapp package installed, the access button starts no picker.
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        PackageInfo info = new PackageInfo();
        info.packageName = "com.whatsapp";
        shadowOf(a.getPackageManager()).installPackage(info);
        pickTree(a);
        pickTree(a);
        assertEquals(Arrays.asList("c.mp4"), names(f.videos));
        MediaViewHolder h = row(f.videoList, 0);
        h.thumbnail.performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(com.bravetra.downloadstatus.imagevideostatus.ui.VideoView.class.getName(), open.getComponent().getClassName());
        assertEquals(f.videos.get(0).path, open.getStringExtra("file"));
        h.saveButton.performClick();
        assertEquals("c.mp4", new String(Files.readAllBytes(new File(saved, "c.mp4").toPath())));
        h.shareButton.performClick();
        Intent send = shared(a);
        assertEquals("video/mp4", send.getType());
        assertEquals(Uri.parse(f.videos.get(0).path), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void savedTabListsRefreshesOpensSharesDeletes() throws Exception {
        ChooseCountry a = open("gallery_status");
        SavedFilesFragment f = (SavedFilesFragment) a.getSupportFragmentManager().findFragmentById(R.id.score);
        // The saved folder does not exist yet, so the empty-list text is shown.
        assertEquals(View.VISIBLE, f.noFilesText.getVisibility());
        saved.mkdirs();
        write(new File(saved, "x.jpg"));
        write(new File(saved, "y.mp4"));
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(f.refreshLayout, "mListener")).onRefresh();
        settle();
        assertEquals(View.GONE, f.noFilesText.getVisibility());
        assertEquals(2, f.adapter.getItemCount());
        // v is the row holding y.mp4; the other row must be the image x.jpg.
        int v = f.files.get(0).isVideo ? 0 : 1;
        assertFalse(f.files.get(1 - v).isVideo);
        MediaViewHolder h = row(f.recyclerView, v);
        h.thumbnail.performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(com.bravetra.downloadstatus.imagevideostatus.ui.VideoView.class.getName(), open.getComponent().getClassName());
        // Saved items open by absolute file path and are shared as a file Uri, unlike status
        // items, which use their content URI.
        assertEquals(new File(saved, "y.mp4").getAbsolutePath(), open.getStringExtra("file"));
        h.shareButton.performClick();
        Intent send = shared(a);
        assertEquals("video/mp4", send.getType());
        assertEquals(Uri.fromFile(new File(saved, "y.mp4")), send.getParcelableExtra(Intent.EXTRA_STREAM));
        // In the saved tab the save button deletes the file: the toast, the disk, the list and the
        // adapter count must all drop y.mp4.
        h.saveButton.performClick();
        assertEquals("File Deleted", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(saved, "y.mp4").exists());
        assertEquals(Arrays.asList("x.jpg"), names(f.files));
        assertEquals(1, f.adapter.getItemCount());
    }
}
