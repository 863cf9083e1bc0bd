/*
 * Fragment that lists files saved under the app's folder in the public Documents directory, using
 * a two-column grid. onViewCreated binds the views and calls loadFiles. When the folder exists,
 * loadFiles scans it on a new thread with FileScanTask; otherwise it shows a toast and the "no
 * files" message at once. FileListRunnable, given this fragment, later fills the grid from the
 * shared files list or shows the empty message. Pull-to-refresh goes through
 * FragmentRefreshListener.
 */
package app.status;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.config.Constants;
import app.model.MediaItem;
import app.media.MediaListAdapter;
import app.refresh.FragmentRefreshListener;
import app.scan.FileScanTask;
import com.bravetra.downloadstatus.imagevideostatus.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SavedFilesFragment extends Fragment {
    public MediaListAdapter adapter;
    public SwipeRefreshLayout refreshLayout;

    public TextView noFilesText;
    /**
     * Final, so every adapter built in FileListRunnable reads this same list object.
     */
    public final List<MediaItem> files = new ArrayList();
    /**
     * Created with the fragment, so it posts to the looper of the thread that created the
     * fragment.
     */
    public final Handler handler = new Handler();
    public ProgressBar progressBar;
    public RecyclerView recyclerView;

    public final void loadFiles() {
        // The path is the public Documents directory plus a separator plus Constants.FOLDER_NAME.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + File.separator + Constants.FOLDER_NAME);
        if (file.exists()) {
            // The empty message is hidden before scanning, so a message left from an earlier
            // result does not linger.
            this.noFilesText.setVisibility(View.GONE);
            // The scan runs off the main thread. The progress bar is left for FileListRunnable to
            // hide.
            new Thread(new FileScanTask(this, file)).start();
            return;
        }
        Toast.makeText(this.getActivity(), "Dir doest not exists", Toast.LENGTH_SHORT).show();
        this.noFilesText.setVisibility(View.VISIBLE);
        this.progressBar.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_saved_files, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        this.recyclerView = view.findViewById(R.id.recyclerViewFiles);
        this.refreshLayout = view.findViewById(R.id.swipeRefreshLayoutFiles);
        this.progressBar = view.findViewById(R.id.progressBar);
        this.noFilesText = view.findViewById(R.id.no_files_found);
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        this.refreshLayout.setColorSchemeColors(
                ContextCompat.getColor(requireContext(), android.R.color.holo_orange_dark),
                ContextCompat.getColor(requireContext(), android.R.color.holo_green_dark),
                ContextCompat.getColor(requireContext(), R.color.white),
                ContextCompat.getColor(requireContext(), android.R.color.holo_blue_dark));
        this.refreshLayout.setOnRefreshListener(new FragmentRefreshListener(this));
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new GridLayoutManager(this.getActivity(), 2));
        // Called last, because loadFiles uses noFilesText and progressBar, which are bound just
        // above.
        loadFiles();
    }
}
