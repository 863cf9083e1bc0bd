/*
 * Lists the video status items from a status folder in a two-column grid with pull to refresh.
 * onViewCreated binds the views, sets refresh colors and the refresh listener, then runs
 * VideoLoadTask on the thread pool. The task replaces the shared list on the main thread and fills
 * it off the main thread. Once filled, it shows the empty message or hides it and installs a new
 * VideoAdapter. The views must be bound before the task finishes, since onPostExecute uses them.
 */
package app.media.status;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravetra.downloadstatus.imagevideostatus.R;

import androidx.core.content.ContextCompat;

import app.refresh.FragmentRefreshListener;

import app.model.MediaItem;

import app.config.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class VideoFragment extends Fragment {

	public RecyclerView recyclerView;

	public List<MediaItem> items = new ArrayList<>();

	public ProgressBar progressBar;
	public RelativeLayout container;

	public SwipeRefreshLayout swipeRefresh;

	public VideoAdapter adapter;


	public TextView messageText;

	public static final int DEFAULT_INDEX = 0;

	public VideoFragment() {
		// A Handler is created on the current looper but not kept
		new Handler();
	}

	@Override
	public View onCreateView(
			LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.fragment_video, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		recyclerView = view.findViewById(R.id.recyclerViewVideo);
		progressBar = view.findViewById(R.id.prgressBarVideo);
		container = view.findViewById(R.id.videos_container);

		swipeRefresh = view.findViewById(R.id.swipeRefreshLayout);
		messageText = view.findViewById(R.id.messageTextVideo);
		// The shared layout's access panel belongs to the picked-folder tabs; this page reads the folder itself.
		view.findViewById(R.id.permission_dlg).setVisibility(View.GONE);

		// An empty builder sets a VM policy with no checks, replacing any earlier one for the
		// whole process.
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());

		// Configure the refreshing colors
		swipeRefresh.setColorSchemeColors(
				ContextCompat.getColor(requireContext(), android.R.color.holo_orange_dark),
				ContextCompat.getColor(requireContext(), android.R.color.holo_green_dark),
				ContextCompat.getColor(requireContext(), R.color.whats_App),
				ContextCompat.getColor(requireContext(), android.R.color.holo_blue_dark)
		);
		swipeRefresh.setOnRefreshListener(new FragmentRefreshListener(this));


		recyclerView.setHasFixedSize(true);
		// Two columns; fixed size means changes to the items never resize the RecyclerView.
		recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

		new VideoLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

	}


	public class VideoLoadTask extends AsyncTask<Void, Void, Void> {
		@Override
		public void onPreExecute() {
			super.onPreExecute();


			// A fresh list, so the adapter still showing the previous load keeps its own list
			// untouched while this one fills.
			VideoFragment.this.items = new ArrayList<>();
		}

		@Override
		public Void doInBackground(Void... voids) {
			// 30 is the Android 11 level: from there statusDir is read, below it legacyStatusDir.
			if (Build.VERSION.SDK_INT >= 30) {
				// A null result, as for a missing or unreadable folder, leaves the list empty and
				// leads to the empty message.
				File[] p = Constants.statusDir.listFiles();
				items.clear();
				if ((p != null) && (p.length > 0)) {
					// Sorted by path name, so cells follow lexicographic file order.
					Arrays.sort(p);
					for (File f : p) {
						final MediaItem item = new MediaItem(f, f.getName(), f.getAbsolutePath());
						// Only isVideo decides here; unlike the image page there is no file suffix
						// test.
						if (item.isVideo) {
							items.add(item);
						}
					}
				}
			} else {
				File[] p = Constants.legacyStatusDir.listFiles();
				items.clear();
				if ((p != null) && (p.length > 0)) {
					Arrays.sort(p);
					for (File f : p) {
						final MediaItem item = new MediaItem(f, f.getName(), f.getAbsolutePath());
						if (item.isVideo) {
							items.add(item);
						}
					}
				}
			}
			return null;
		}

		@Override
		public void onPostExecute(Void result) {
			super.onPostExecute(result);

			// Runs on the main thread once the background fill is done.
			if (!(items.size() > 0)) {
				messageText.setVisibility(View.VISIBLE);
				messageText.setText(R.string.no_files_found);
			} else {
				messageText.setVisibility(View.GONE);
				messageText.setText("");
			}

			// Each load makes a new adapter over the freshly filled list.
			adapter = new VideoAdapter(items, container);
			recyclerView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			progressBar.setVisibility(View.GONE);
		}

	}


}
