/*
 * Fragment that shows status images from a user-granted document tree in a two-column grid. The
 * access button opens the system folder picker. onActivityResult then persists the granted tree
 * URI through WaPrefs and starts LoadImagesTask. That task lists the tree off the main thread,
 * keeps .jpg and .png entries, and has LoadCompleteRunnable build the adapter one second later.
 * When a URI is already saved, creating the view starts loading without asking again.
 */
package app.status;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.os.storage.StorageManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.core.content.ContextCompat;
import androidx.documentfile.provider.DocumentFile;
import app.model.MediaItem;
import app.media.ImageListAdapter;
import com.bravetra.downloadstatus.imagevideostatus.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageFragment extends Fragment {
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public ImageListAdapter adapter;
    public RelativeLayout imageContainer;
    public SwipeRefreshLayout refreshLayout;
    public ProgressDialog progressDialog;
    public LinearLayout permissionLayout;
    /**
     * Request code for the folder picker; onActivityResult matches it to recognise the picker's
     * answer.
     */
    public int treeRequestCode = 101;
    public List<MediaItem> images = new ArrayList();

    public ImageFragment() {
        new Handler();
    }

    // Asks the user for access to the WhatsApp statuses folder.
    public class AccessButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            StatusSaver.isAppInstalled(ImageFragment.this.getContext(), "com.whatsapp");
            StorageManager storageManager = (StorageManager) ImageFragment.this.getContext().getSystemService(Context.STORAGE_SERVICE);
            StringBuilder sb;
            String path;
            Intent intent;
            String base;
            sb = new StringBuilder();
            sb.append(Environment.getExternalStorageDirectory());
            String separator = File.separator;
            sb.append(separator);
            sb.append("Android/media/com.whatsapp/WhatsApp");
            sb.append(separator);
            sb.append("Media");
            sb.append(separator);
            sb.append(".Statuses");
            // Uses the Android/media location when that directory exists on external storage, and
            // otherwise the top-level WhatsApp path. Slashes are already encoded as %2F so the
            // path can sit inside a document ID.
            path = new File(sb.toString()).isDirectory() ? "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses" : "WhatsApp%2FMedia%2F.Statuses";

            if (Build.VERSION.SDK_INT >= 29) {
                // On API 29 and above, the intent comes from the primary volume and carries an
                // initial URI pointing at that volume's tree root.
                intent = storageManager.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
                base = ((Uri) intent.getParcelableExtra("android.provider.extra.INITIAL_URI")).toString();
                // Swapping /root/ for /document/ and appending %3A (an encoded colon) plus the
                // path turns the root URI into a document URI inside the volume.
                base = base.replace("/root/", "/document/");
                path = base + "%3A" + path;
            } else {
                intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                // Older versions build the external storage provider's document URI for the
                // primary volume by hand.
                path = "content://com.android.externalstorage.documents/document/primary%3A" + path;
            }
            intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(path));
            // Asks for read, write, persistable and prefix grants, so the result can be kept
            // across restarts through takePersistableUriPermission.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
            ImageFragment imageFragment = ImageFragment.this;
            imageFragment.startActivityForResult(intent, imageFragment.treeRequestCode);
        }
    }

    /**
     * Must be constructed and executed on the main thread. The constructor creates the progress
     * dialog, onPreExecute shows it, and LoadCompleteRunnable dismisses it.
     */
    public class LoadImagesTask extends AsyncTask<Void, Void, Void> {
        final ImageFragment fragment = ImageFragment.this;
        public DocumentFile[] files = null;
        public List<MediaItem> found = new ArrayList<>();

        public LoadImagesTask(Activity activity) {
            ImageFragment.this.progressDialog = new ProgressDialog(activity);
            ImageFragment.this.progressDialog.setTitle("Loading Data...");
        }

        @Override
        public Void doInBackground(final Void[] voids) {
            // Runs on a background thread. A null array means the tree could not be opened for
            // reading and writing, which leaves found empty.
            this.files = ImageFragment.this.getMediaFiles();
            if (this.files == null) {
                return null;
            }
            for (int i = 0; i < this.files.length; i++) {
                // Skips any URI containing .nomedia and keeps only names ending in .jpg or .png.
                // The match is case-sensitive, so a name like IMG.JPG is dropped.
                if (!this.files[i].getUri().toString().contains(".nomedia") && (this.files[i].getName().endsWith(".jpg") || this.files[i].getName().endsWith(".png"))) {
                    // The File is built from the content URI string rather than a filesystem path;
                    // the display name and URI string are passed alongside it.
                    MediaItem imageItem = new MediaItem(new File(this.files[i].getUri().toString()), this.files[i].getName(), this.files[i].getUri().toString());
                    found.add(imageItem);
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void voids) {
            super.onPostExecute(voids);
            // The list is replaced on the main thread, so a new load neither repeats entries nor
            // changes the list the grid reads.
            ImageFragment.this.images = found;
            // The Handler binds to the current thread, which is the main thread during
            // onPostExecute, so the delayed runnable also runs there.
            Handler handler = new Handler();
            handler.postDelayed(new LoadCompleteRunnable(this), 1000);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The permission prompt is hidden as soon as a load starts.
            ImageFragment.this.permissionLayout.setVisibility(View.GONE);
            ImageFragment.this.progressDialog.show();
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recyclerViewImage);
        this.progressBar = (ProgressBar) view.findViewById(R.id.prgressBarImage);
        this.imageContainer = (RelativeLayout) view.findViewById(R.id.image_container);
        this.refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        TextView textView = (TextView) view.findViewById(R.id.messageTextImage);
        this.permissionLayout = (LinearLayout) view.findViewById(R.id.permission_dlg);
        // Installs a VM policy with no checks enabled, which replaces any VM-level StrictMode
        // checks set earlier.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        this.refreshLayout.setColorSchemeColors(
                ContextCompat.getColor(this.requireContext(), android.R.color.holo_orange_dark),
                ContextCompat.getColor(this.requireContext(), android.R.color.holo_green_dark),
                ContextCompat.getColor(this.requireContext(), R.color.whats_App),
                ContextCompat.getColor(this.requireContext(), android.R.color.holo_blue_dark));
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new GridLayoutManager(this.getActivity(), 2));
        view.findViewById(R.id.sAccessBtn).setOnClickListener(new AccessButtonListener());
        // An empty saved URI means no folder has been granted yet, so loading waits for the
        // access-button flow.
        if (!WaPrefs.getTreeUri(this.getContext()).equals("")) {
            new LoadImagesTask(this.getActivity()).execute();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image, container, false);
        return view;
    }

    // Lists the files of the saved tree folder, or null when it cannot be read.
    public DocumentFile[] getMediaFiles() {
        // Reads the tree URI saved by onActivityResult. The folder is listed only if it exists, is
        // a directory, and can be both read and written.
        DocumentFile treeFile = DocumentFile.fromTreeUri(this.requireActivity().getApplicationContext(), Uri.parse(WaPrefs.getTreeUri(this.getContext())));
        if (treeFile.exists() && treeFile.isDirectory() && treeFile.canRead() && treeFile.canWrite()) {
            return treeFile.listFiles();
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        DocumentFile[] mediaFiles;
        // When both the request and the result are 10, the tree is rescanned on the main thread
        // using the same filter as LoadImagesTask. Matches are appended to the current images list
        // rather than replacing it, and no adapter update follows.
        if (requestCode == 10 && resultCode == 10) {
            mediaFiles = getMediaFiles();
            if (mediaFiles != null) {
                for (int i = 0; i < mediaFiles.length; i++) {
                    if (!mediaFiles[i].getUri().toString().contains(".nomedia") && (mediaFiles[i].getName().endsWith(".jpg") || mediaFiles[i].getName().endsWith(".png"))) {
                        MediaItem imageItem = new MediaItem(new File(mediaFiles[i].getUri().toString()), mediaFiles[i].getName(), mediaFiles[i].getUri().toString());
                        this.images.add(imageItem);
                    }
                }
            }
        }
        // Result -1 is Activity.RESULT_OK, so only a successful pick from the picker launched with
        // treeRequestCode reaches here.
        if (requestCode == this.treeRequestCode && resultCode == -1) {
            Uri data = intent.getData();
            Log.e("onActivityResult: ", intent.getData() + "");
            try {
                // Flag 3 is read plus write (1 | 2), so access is kept after restart. A failure
                // here is only printed; the URI is still saved and a load still starts.
                this.requireActivity().getContentResolver().takePersistableUriPermission(data, 3);
            } catch (Exception e) {
                e.printStackTrace();
            }
            WaPrefs.setTreeUri(this.getContext(), data.toString());
            new LoadImagesTask(this.getActivity()).execute();
        }
    }
}
