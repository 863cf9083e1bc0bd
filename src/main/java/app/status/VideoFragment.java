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
import model.MediaItem;
import p0.a_2;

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

    public List<MediaItem> videos = new ArrayList<>();

    public  int requestCode = 101;

    public VideoFragment() {
        new Handler();
    }

    @Override

    public View C(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_video, container, false);
        return  v;
    }

    @Override
    public void L(View view, Bundle savedInstanceState) {
        videoList = view.findViewById(R.id.recyclerViewVideo);
        progressBar = view.findViewById(R.id.prgressBarVideo);
        videosContainer = view.findViewById(R.id.videos_container);
        swipeRefresh = view.findViewById(R.id.swipeRefreshLayout);
        TextView permissionMsg = view.findViewById(R.id.messageTextVideo);
        permissionLayout = view.findViewById(R.id.permission_dlg);
        // Installs a VM policy built with no detections, replacing any StrictMode VM policy set
        // earlier.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());


        swipeRefresh.setColorSchemeColors(
                a0.a_2.b(P(), android.R.color.holo_orange_dark),
                a0.a_2.b(P(), android.R.color.holo_green_dark),
                a0.a_2.b(P(), R.color.whats_App),
                a0.a_2.b(P(), android.R.color.holo_blue_dark));

        videoList.setHasFixedSize(true);
        videoList.setLayoutManager(new GridLayoutManager(e(), 2));
        TextView sAccessBtn;
        sAccessBtn = view.findViewById(R.id.sAccessBtn);
        sAccessBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                boolean whatsappInstalled = StatusSaver.isAppInstalled(i(), "com.whatsapp");
                StorageManager sm = (StorageManager) i().getSystemService(Context.STORAGE_SERVICE);
                Intent intent = null;

                // The picker opens at the Android/media status folder if that directory exists on
                // disk, otherwise at WhatsApp/Media/.Statuses.
                String str = File.separator;
                File mediaStorageDir = new File(Environment.getExternalStorageDirectory() + str
                        + "Android/media/com.whatsapp/WhatsApp" + str + "Media" + str + ".Statuses");

                if (whatsappInstalled) {
                    String dir;
                    // The path is percent-encoded for a document ID: %2F stands for a slash.
                    if (mediaStorageDir.isDirectory())
                        dir = "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";
                    else
                        dir = "WhatsApp%2FMedia%2F.Statuses";
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        intent = sm.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
                        Uri uri = intent.getParcelableExtra("android.provider.extra.INITIAL_URI");

                        String scheme = uri.toString();

                        // Turns the volume's root URI into a document URI and appends ":" plus the
                        // folder; if the extra held .../root/primary, the result is
                        // .../document/primary%3AWhatsApp%2FMedia%2F.Statuses.
                        scheme = scheme.replace("/root/", "/document/");

                        scheme = scheme + "%3A" + dir;

                        intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(scheme));
                    } else {
                        intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                        String uri = "content://com.android.externalstorage.documents/document/primary%3A" + dir;
                        Uri res = Uri.parse(uri);
                        intent.putExtra("android.provider.extra.INITIAL_URI", res);
                    }

                    // Open the tree picker with persistable read/write access
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);

                    b0(intent, requestCode);
                }
            }


        });
        // A non-empty stored tree URI means a folder was granted earlier, so videos load without
        // showing the picker again.
        if(!App_StatusSaver.getTreeUri(i()).equals(""))
            new LoadVideosTask(e()).execute();
    }

    @Override
    public void z(int requestCode, int resultCode, Intent data) {

        if (requestCode == 10 && resultCode == 10) {
                a_2[] files = getStatusFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    if (!files[i].f().toString().contains(".nomedia")) {
                        if (files[i].e().endsWith(".mp4") || files[i].e().endsWith(".mp4")) {
                            MediaItem m = new MediaItem(new File(files[i].f().toString()), files[i].e(), files[i].f().toString());
                            videos.add(m);
                        }
                    }
                }
            }
        }
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            // The grant is made persistable so access to the tree survives restarts; if that fails
            // the error is only printed and the URI is still stored and loaded.
            Uri treeUri = data.getData();
                Log.e("onActivityResult: ", data.getData()+"");
            try {
                Q().getContentResolver().takePersistableUriPermission(treeUri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION |
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } catch (Exception e) {
                e.printStackTrace();
            }
            App_StatusSaver.setTreeUri(i(), treeUri.toString());
            new LoadVideosTask(e()).execute();
        }
    }


    /**
     * Lists the granted tree off the main thread and fills the grid once done.
     */
    public class LoadVideosTask extends AsyncTask<Void, Void,Void>{

        public a_2[] files = null;
        /**
         * The dialog is built here, on the thread that creates the task, so it exists before
         * onPreExecute shows it.
         */
        public LoadVideosTask(Activity activity) {
            loadingDialog = new ProgressDialog(activity);
            loadingDialog.setTitle("Loading Data...");
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            permissionLayout.setVisibility(View.GONE);
            loadingDialog.show();
        }

        @Override
        public Void doInBackground(Void... voids) {
            files =null;
            files =getStatusFiles();
            if (files == null) {
                return null;
            }
            for (int i = 0; i < files.length; i++) {
                // Entries whose URI contains .nomedia are skipped; only names ending in .mp4,
                // case-sensitive, become MediaItems, and each is appended to the shared videos
                // list.
                if (!files[i].f().toString().contains(".nomedia")) {
                    if (files[i].e().endsWith(".mp4") || files[i].e().endsWith(".mp4")) {
                        MediaItem m = new MediaItem(new File(files[i].f().toString()), files[i].e(), files[i].f().toString());
                        videos.add(m);
                    }
                }
            }

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The grid is populated one second after loading ends; the adapter is set only while
            // i() returns non-null, but the dialog is dismissed either way.
            new Handler().postDelayed(() -> {
                if (i() != null) {
                    adapter = new VideoListAdapter(videos, videosContainer);
                    videoList.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    // 8 is View.GONE.
                    progressBar.setVisibility(8);
                }

                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                if (videos != null) {
                    videos.size();
                }
            },1000);
        }
    }

    /**
     * Returns null unless all four checks on the stored tree pass; callers treat null as nothing
     * to list.
     */
    public a_2[] getStatusFiles(){
        a_2 tree = a_2.d(Q().getApplicationContext(), Uri.parse(App_StatusSaver.getTreeUri(i())));
        if(tree.c() && tree.g() && tree.a() && tree.b()) {
            return tree.h();
        }

        return null;
    }
}
