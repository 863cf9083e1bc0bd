/*
 * Lists .mp4 statuses from a document tree the user grants and shows them in a two-column grid.
 * The access button opens the system tree picker at the statuses folder. onActivityResult persists
 * the granted tree URI and stores it through WaPrefs. LoadVideosTask then reads the tree through
 * getStatusFiles off the main thread and hands the items to the grid on the main thread. If a tree
 * URI is already stored when the view is created, loading starts at once. The view fields must be
 * bound in onViewCreated before any task runs, because the task's callbacks use them.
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

import com.bravetra.downloadstatus.imagevideostatus.R;

import app.media.VideoListAdapter;
import androidx.core.content.ContextCompat;
import androidx.documentfile.provider.DocumentFile;
import app.model.MediaItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoFragment extends Fragment {

    public RecyclerView videoList ;
    public VideoListAdapter adapter;
    public LinearLayout permissionLayout;
    public ProgressBar progressBar;
    public ProgressDialog loadingDialog;
    public RelativeLayout videosContainer;
    public SwipeRefreshLayout swipeRefresh;

    /**
     * The list the grid reads. Each finished load replaces it, and the request-code-10 result
     * appends to it.
     */
    public List<MediaItem> videos = new ArrayList<>();

    /**
     * Links the picker launched by the access button to the branch of onActivityResult that
     * handles its result.
     */
    public  int treeRequestCode = 101;

    public VideoFragment() {
        new Handler();
    }

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View v = inflater.inflate(R.layout.fragment_video, container, false);
        return  v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        videoList = view.findViewById(R.id.recyclerViewVideo);
        progressBar = view.findViewById(R.id.prgressBarVideo);
        videosContainer = view.findViewById(R.id.videos_container);
        swipeRefresh = view.findViewById(R.id.swipeRefreshLayout);
        TextView permissionMsg = view.findViewById(R.id.messageTextVideo);
        permissionLayout = view.findViewById(R.id.permission_dlg);
        // A builder with nothing enabled yields a policy with no checks or penalties. Installing
        // it replaces any VM policy set earlier for the whole process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());


        swipeRefresh.setColorSchemeColors(
                ContextCompat.getColor(requireContext(), android.R.color.holo_orange_dark),
                ContextCompat.getColor(requireContext(), android.R.color.holo_green_dark),
                ContextCompat.getColor(requireContext(), R.color.whats_App),
                ContextCompat.getColor(requireContext(), android.R.color.holo_blue_dark));

        videoList.setHasFixedSize(true);
        // Two items per row.
        videoList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        TextView sAccessBtn;
        sAccessBtn = view.findViewById(R.id.sAccessBtn);
        sAccessBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // When the package is not installed, the click does nothing, because the intent is
                // built and started only inside the check below.
                boolean whatsappInstalled = StatusSaver.isAppInstalled(getContext(), "com.whatsapp");
                StorageManager sm = (StorageManager) getContext().getSystemService(Context.STORAGE_SERVICE);
                Intent intent = null;

                String separator = File.separator;
                // If this folder exists, it selects the longer start path below; otherwise the
                // shorter one is used.
                File mediaStorageDir = new File(Environment.getExternalStorageDirectory() + separator
                        + "Android/media/com.whatsapp/WhatsApp" + separator + "Media" + separator + ".Statuses");

                if (whatsappInstalled) {
                    String dir;
                    // dir is a relative path with each "/" encoded as %2F, ready to be appended to
                    // a document id.
                    if (mediaStorageDir.isDirectory())
                        dir = "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";
                    else
                        dir = "WhatsApp%2FMedia%2F.Statuses";
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // The volume's tree intent carries a URI of the form ".../root/<id>".
                        // Swapping /root/ for /document/ and appending %3A (an encoded ":") plus
                        // dir gives ".../document/<id>%3A<dir>", which the picker can open at.
                        intent = sm.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
                        Uri uri = intent.getParcelableExtra("android.provider.extra.INITIAL_URI");

                        String scheme = uri.toString();

                        scheme = scheme.replace("/root/", "/document/");

                        scheme = scheme + "%3A" + dir;

                        intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(scheme));
                    } else {
                        intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                        // Before Q, the document URI for the primary volume is written out
                        // directly, with the same %3A and dir suffix.
                        String uri = "content://com.android.externalstorage.documents/document/primary%3A" + dir;
                        Uri res = Uri.parse(uri);
                        intent.putExtra("android.provider.extra.INITIAL_URI", res);
                    }

                    // Open the tree picker with persistable read/write access
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);

                    // The chosen tree comes back to onActivityResult with treeRequestCode.
                    startActivityForResult(intent, treeRequestCode);
                }
            }


        });
        // Loading starts here only when the stored tree URI is not the empty string; otherwise the
        // user must grant access through the button first.
        if(!WaPrefs.getTreeUri(getContext()).equals(""))
            new LoadVideosTask(getActivity()).execute();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // This branch lists the tree on the calling thread and appends matching items to videos.
        // Unlike the task, it neither clears the list nor rebuilds the adapter.
        if (requestCode == 10 && resultCode == 10) {
                DocumentFile[] files = getStatusFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    if (!files[i].getUri().toString().contains(".nomedia")) {
                        if (files[i].getName().endsWith(".mp4")) {
                            MediaItem m = new MediaItem(new File(files[i].getUri().toString()), files[i].getName(), files[i].getUri().toString());
                            videos.add(m);
                        }
                    }
                }
            }
        }
        // Only an accepted picker result for the tree request is handled; a cancelled picker
        // changes nothing.
        if (requestCode == this.treeRequestCode && resultCode == Activity.RESULT_OK) {
            Uri treeUri = data.getData();
                Log.e("onActivityResult: ", data.getData()+"");
            try {
                // Making the grant persistable keeps read and write access after the app restarts.
                // If taking it throws, the error is only printed, and the URI is still saved and
                // loaded.
                requireActivity().getContentResolver().takePersistableUriPermission(treeUri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION |
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // getStatusFiles and the check in onViewCreated read this stored string.
            WaPrefs.setTreeUri(getContext(), treeUri.toString());
            new LoadVideosTask(getActivity()).execute();
        }
    }


    /**
     * An inner class, so its callbacks can use the fragment's views, list and dialog directly.
     */
    public class LoadVideosTask extends AsyncTask<Void, Void,Void>{

        public DocumentFile[] files = null;
        public List<MediaItem> found = new ArrayList<>();
        public LoadVideosTask(Activity activity) {
            // Each task creates a new dialog and stores it in the fragment's shared field,
            // replacing any earlier reference.
            loadingDialog = new ProgressDialog(activity);
            loadingDialog.setTitle("Loading Data...");
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Hides the permission prompt and shows the dialog on the main thread before the
            // background listing begins.
            permissionLayout.setVisibility(View.GONE);
            loadingDialog.show();
        }

        @Override
        public Void doInBackground(Void... voids) {
            // A null result means the tree is unusable. found then stays empty, and onPostExecute
            // installs an empty list.
            files =getStatusFiles();
            if (files == null) {
                return null;
            }
            for (int i = 0; i < files.length; i++) {
                // Entries whose URI contains .nomedia are skipped; only names ending in .mp4,
                // case-sensitive, become MediaItems, collected in this task's own list.
                if (!files[i].getUri().toString().contains(".nomedia")) {
                    if (files[i].getName().endsWith(".mp4")) {
                        // The File is built from the content URI string, so its path is the URI
                        // text rather than a file system path.
                        MediaItem m = new MediaItem(new File(files[i].getUri().toString()), files[i].getName(), files[i].getUri().toString());
                        found.add(m);
                    }
                }
            }

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Replaced on the main thread, so a new load neither repeats entries nor changes the
            // list the grid reads.
            videos = found;
            // The grid is populated one second after loading ends; the adapter is set only while
            // getContext() returns non-null, but the dialog is dismissed either way.
            new Handler().postDelayed(() -> {
                if (getContext() != null) {
                    // A new adapter is built on each load rather than updating the old one.
                    adapter = new VideoListAdapter(videos, videosContainer);
                    videoList.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    progressBar.setVisibility(View.GONE);
                }

                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            },1000);
        }
    }

    public DocumentFile[] getStatusFiles(){
        // Rebuilds the tree from the stored string each time, so a newly saved URI takes effect on
        // the next call.
        DocumentFile tree = DocumentFile.fromTreeUri(requireActivity().getApplicationContext(), Uri.parse(WaPrefs.getTreeUri(getContext())));
        // The tree must exist, be a directory, and be both readable and writable; otherwise null
        // is returned and callers skip listing. listFiles returns the tree's direct children only.
        if(tree.exists() && tree.isDirectory() && tree.canRead() && tree.canWrite()) {
            return tree.listFiles();
        }

        return null;
    }
}
