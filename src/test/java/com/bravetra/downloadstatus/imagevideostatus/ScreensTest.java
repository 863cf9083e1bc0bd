/*
 * Tests the status viewers, the view-all pager, the upload screen, the privacy policy,
 * StatusSaver, FileScanTask and the share listeners under Robolectric. setUp writes a status
 * folder under external storage with one real image (a.jpg) and one video file (c.mp4). Saves are
 * checked in the saved folder, which is Documents plus Constants.FOLDER_NAME. Helpers such as
 * settle, write, shared, names, open, row and TREE come from the static import of StatusTabsTest.
 * tearDown resets the lifecycle-process statics through Launcher.newProcess.
 */
package com.bravetra.downloadstatus.imagevideostatus;

import static com.bravetra.downloadstatus.imagevideostatus.StatusTabsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.config.Constants;
import app.media.*;
import app.media.status.*;
import app.model.MediaItem;
import app.scan.FileScanTask;
import app.status.SavedFilesFragment;
import app.status.StatusSaver;
import com.bravetra.downloadstatus.imagevideostatus.ui.*;
import com.bravetra.downloadstatus.imagevideostatus.upload.upload;
import host.ExternalStorageDocumentsProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.*;

import android.graphics.Bitmap;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

/** The viewers, view all, upload, the privacy policy and the rules the tabs rest on. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * statuses is the folder the app reads statuses from; saved is where save buttons are expected
     * to copy files.
     */
    File statuses, saved;

    @After
    public void tearDown() throws Exception {
        Launcher.newProcess();
    }

    @Before
    public void setUp() throws Exception {
        Launcher.startProviders();
        statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        // Saved copies are looked up here by their source file name.
        saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), Constants.FOLDER_NAME);
        statuses.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(statuses, "a.jpg"))) {
            // Writes real 4 by 4 image bytes so the viewer has something to decode;
            // imageViewerShowsSharesSaves expects a non-null drawable.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The saved copy of c.mp4 is later expected to hold the text "c.mp4", so write is expected
        // to put the file's name in it.
        write(new File(statuses, "c.mp4"));
    }

    /** The viewer's share (0) or save (1) button. */
    static View button(View media, int index) {
        // Relies on the viewer's layout: the media view's parent holds a group of buttons as its
        // second child. Reordering that layout breaks every viewer test.
        return ((ViewGroup) ((ViewGroup) media.getParent()).getChildAt(1)).getChildAt(index);
    }

    @Test
    public void imageViewerShowsSharesSaves() throws Exception {
        File image = new File(statuses, "a.jpg");
        ImageView a = Robolectric.buildActivity(ImageView.class, new Intent().putExtra("file", image.getAbsolutePath())).setup().get();
        settle();
        assertNotNull(a.imageView.getDrawable());
        button(a.imageView, 0).performClick();
        Intent send = shared(a);
        // The share intent must carry a file Uri for the exact source file.
        assertEquals(Uri.fromFile(image), send.getParcelableExtra(Intent.EXTRA_STREAM));
        button(a.imageView, 1).performClick();
        assertEquals("Saved Success", ShadowToast.getTextOfLatestToast());
        // The save must produce a byte-for-byte copy under the same name in the saved folder.
        assertArrayEquals(Files.readAllBytes(image.toPath()), Files.readAllBytes(new File(saved, "a.jpg").toPath()));
    }

    @Test
    public void videoViewerPlaysSharesSavesAndToastsOnError() throws Exception {
        File video = new File(statuses, "c.mp4");
        VideoView a = Robolectric.buildActivity(VideoView.class, new Intent().putExtra("file", video.getAbsolutePath())).setup().get();
        settle();
        ShadowVideoView player = shadowOf(a.videoView);
        assertEquals(video.getAbsolutePath(), Uri.parse(player.getVideoURIString()).getPath());
        // START means the viewer began playback on open.
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        button(a.videoView, 0).performClick();
        Intent send = shared(a);
        assertEquals("video/mp4", send.getType());
        assertEquals(Uri.fromFile(video), send.getParcelableExtra(Intent.EXTRA_STREAM));
        button(a.videoView, 1).performClick();
        assertEquals("Saved Success", ShadowToast.getTextOfLatestToast());
        assertEquals("c.mp4", new String(Files.readAllBytes(new File(saved, "c.mp4").toPath())));
        // Fires the player's error listener with what=1 and extra=0; the viewer must answer with
        // the error toast.
        player.getOnErrorListener().onError(null, 1, 0);
        assertEquals("Oops An Error Occur While Playing Video...!!!", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Lists the classes of the fragments the manager holds, in the manager's order, which lets
     * tests check which pager pages exist.
     */
    static List<Class<?>> pages(MainActivity a) {
        List<Class<?>> pages = new ArrayList<>();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) pages.add(f.getClass());
        return pages;
    }

    @Test
    public void viewAllPagesImagesVideosSavedListingEachStatusOnce() throws Exception {
        // The documents provider and the saved TREE let the pager's fragments list statuses
        // through the tree instead of plain files.
        Robolectric.setupContentProvider(ExternalStorageDocumentsProvider.class, ExternalStorageDocumentsProvider.AUTHORITY);
        app.status.WaPrefs.preferences = null;
        app.status.WaPrefs.setTreeUri(RuntimeEnvironment.getApplication(), TREE);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.viewpager);
        // Jumps to page 2 first. With ViewPager's default offscreen limit of 1, only pages 1 and 2
        // exist, so the first two fragments are expected to be the video and saved-files pages.
        pager.setCurrentItem(2, false);
        settle();
        assertEquals(Arrays.asList(app.status.VideoFragment.class, SavedFilesFragment.class), pages(a).subList(0, 2));
        // The file is added after the first load; going to page 0, away to page 2 and back again
        // must list it once, not duplicate entries.
        write(new File(statuses, "b.png"));
        pager.setCurrentItem(0, false);
        settle();
        pager.setCurrentItem(2, false);
        settle();
        pager.setCurrentItem(0, false);
        settle();
        app.status.ImageFragment images = (app.status.ImageFragment) a.getSupportFragmentManager().getFragments().get(pages(a).indexOf(app.status.ImageFragment.class));
        assertEquals(Arrays.asList("a.jpg", "b.png"), names(images.images));
    }

    @Test
    public void uploadListsStatusFolderSortedWithEmptyMessage() throws Exception {
        // The upload screen reads Constants.statusDir. It is emptied first so files from other
        // tests do not change the counts.
        Constants.statusDir.mkdirs();
        for (File f : Constants.statusDir.listFiles()) f.delete();
        // Written in unsorted order with a .png and .nomedia mixed in; the images page is expected
        // to hold only a.jpg then b.jpg, sorted by path.
        for (String n : new String[] {"b.jpg", "a.jpg", "x.png", ".nomedia"}) write(new File(Constants.statusDir, n));
        upload a = Robolectric.buildActivity(upload.class).setup().get();
        settle();
        List<Fragment> pages = a.getSupportFragmentManager().getFragments();
        ImageFragment images = (ImageFragment) pages.get(0);
        VideoFragment videos = (VideoFragment) pages.get(1);
        assertEquals(Arrays.asList(new File(Constants.statusDir, "a.jpg").getAbsolutePath(), new File(Constants.statusDir, "b.jpg").getAbsolutePath()),
                Arrays.asList(images.items.get(0).path, images.items.get(1).path));
        assertEquals(2, images.items.size());
        // With no video in the folder, the video page must show "No files found" and hide its
        // permission prompt.
        assertEquals(View.VISIBLE, videos.messageText.getVisibility());
        assertEquals(View.GONE, videos.getView().findViewById(R.id.permission_dlg).getVisibility());
        assertEquals(View.GONE, images.getView().findViewById(R.id.permission_dlg).getVisibility());
        assertEquals("No files found", videos.messageText.getText().toString());
        write(new File(Constants.statusDir, "v.mp4"));
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(videos.swipeRefresh, "mListener")).onRefresh();
        settle();
        assertEquals(1, videos.adapter.getItemCount());
        assertEquals(View.GONE, videos.messageText.getVisibility());
        // Exact specs of 1000 by 9000 lay out enough rows for position 0 to have a view holder;
        // without layout it would be null.
        images.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
        images.recyclerView.layout(0, 0, 1000, 9000);
        UploadViewHolder h = (UploadViewHolder) images.recyclerView.findViewHolderForAdapterPosition(0);
        h.thumbnail.performClick();
        assertEquals(images.items.get(0).path, shadowOf(a).getNextStartedActivity().getStringExtra("file"));
        h.saveButton.performClick();
        // The saved copy is expected to hold the text "a.jpg", the content write gave the source.
        assertEquals("a.jpg", new String(Files.readAllBytes(new File(saved, "a.jpg").toPath())));
        h.shareButton.performClick();
        assertEquals(Uri.fromFile(images.items.get(0).file), shared(a).getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void privacyPolicyScreenOpens() {
        PrivacyPolicy a = Robolectric.buildActivity(PrivacyPolicy.class).setup().get();
        // The content view's first child is a scroll container whose first child is the policy
        // TextView; other layouts break this lookup.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(a.getString(R.string.privacy_policy_text), ((TextView) scroll.getChildAt(0)).getText().toString());
    }

    @Test
    public void saveMediaCopiesContentUriAndPlainPathUnderTheirNames() throws Exception {
        Robolectric.setupContentProvider(ExternalStorageDocumentsProvider.class, ExternalStorageDocumentsProvider.AUTHORITY);
        Activity c = Robolectric.buildActivity(Activity.class).setup().get();
        // A document URI under the registered provider must be copied under the name its last
        // segment decodes to, c.mp4.
        assertTrue(StatusSaver.saveMedia(c, "content://com.android.externalstorage.documents/document/primary%3AWhatsApp%2FMedia%2F.Statuses%2Fc.mp4"));
        assertEquals("c.mp4", new String(Files.readAllBytes(new File(saved, "c.mp4").toPath())));
        assertTrue(StatusSaver.saveMedia(c, new File(statuses, "a.jpg").getAbsolutePath()));
        assertArrayEquals(Files.readAllBytes(new File(statuses, "a.jpg").toPath()), Files.readAllBytes(new File(saved, "a.jpg").toPath()));
        // A path to a file that does not exist must make saveMedia return false.
        assertFalse(StatusSaver.saveMedia(c, new File(statuses, "gone.jpg").getAbsolutePath()));
    }

    @Test
    public void fileScanTaskNoneOrFoundAndDeleteFailure() throws Exception {
        saved.mkdirs();
        // The gallery_status sender makes ChooseCountry host a SavedFilesFragment in R.id.score.
        ChooseCountry a = open("gallery_status");
        SavedFilesFragment f = (SavedFilesFragment) a.getSupportFragmentManager().findFragmentById(R.id.score);
        settle();
        // An empty saved folder must show the empty text, hide the progress bar and create no
        // adapter.
        assertEquals(View.VISIBLE, f.noFilesText.getVisibility());
        assertEquals(View.GONE, f.progressBar.getVisibility());
        assertNull(f.adapter);
        write(new File(saved, "x.jpg"));
        write(new File(saved, "y.mp4"));
        // Runs the scan synchronously on the test thread after the two files are written; settle
        // then delivers its result.
        new FileScanTask(f, saved).run();
        settle();
        assertEquals(2, f.adapter.getItemCount());
        Map<String, Boolean> video = new TreeMap<>();
        // A TreeMap keyed by name gives a fixed order, so the string check does not depend on the
        // order of files; isVideo must follow the extension.
        for (MediaItem m : f.files) video.put(m.file.getName(), m.isVideo);
        assertEquals("{x.jpg=false, y.mp4=true}", video.toString());
        // Removes the file underneath the list, so the row's button action fails; the toast
        // expects a delete, and the list must keep both items.
        f.files.get(0).file.delete();
        row(f.recyclerView, 0).saveButton.performClick();
        assertEquals("Unable to Delete File", ShadowToast.getTextOfLatestToast());
        assertEquals(2, f.adapter.getItemCount());
    }

    @Test
    public void shareTypesByMode() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        MediaItem image = new MediaItem(new File(statuses, "a.jpg"), "a.jpg", "p");
        MediaItem video = new MediaItem(new File(statuses, "c.mp4"), "c.mp4", "p");
        ImageAdapter images = new ImageAdapter(Arrays.asList(image), null);
        VideoAdapter videos = new VideoAdapter(Arrays.asList(video), null);
        MediaListAdapter mixed = new MediaListAdapter(Arrays.asList(image, video));
        VideoListAdapter safVideos = new VideoListAdapter(Arrays.asList(video), null);
        // The adapters are built outside any RecyclerView, so their context is set directly before
        // the listeners start share intents.
        images.context = videos.context = mixed.context = safVideos.context = a;
        View.OnClickListener[] share = {new ImageShareListener(images, image), new MediaShareListener(mixed, image),
                new MediaShareListener(mixed, video), new MediaShareListener(videos, video),
                new VideoShareAltListener(videos, video), new VideoShareAltListener(safVideos, video)};
        // Types pair with listeners by index. MediaShareListener follows the item, image/jpg for
        // the image and video/mp4 for the video, while the video-only listeners always share
        // video/mp4.
        String[] types = {"image/jpg", "image/jpg", "video/mp4", "video/mp4", "video/mp4", "video/mp4"};
        for (int i = 0; i < share.length; i++) {
            share[i].onClick(null);
            assertEquals(types[i], shared(a).getType());
        }
    }
}
