/*
 * Lists the .jpg status images from a status folder in a two-column grid with pull to refresh.
 * onViewCreated binds the views, sets the refresh colors and listener, and starts ImageLoadTask on
 * the thread pool. The task puts in a fresh list on the main thread and fills it from the folder
 * in the background. Back on the main thread it shows or hides the empty message and installs a
 * new ImageAdapter over that list. The items field is shared by the fragment, the task and the
 * adapter.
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
public class ImageFragment extends Fragment {

	public RecyclerView recyclerView;

	public List<MediaItem> items = new ArrayList<>();

	public ProgressBar progressBar;
	public RelativeLayout container;

	public SwipeRefreshLayout swipeRefresh;

	public ImageAdapter adapter;


	public TextView messageText;

	public static final int DEFAULT_INDEX = 0;

	public ImageFragment() {
		// A Handler is created on the current looper but not kept
		new Handler();
	}

	@Override
	public View onCreateView(
			LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.fragment_image, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		recyclerView = view.findViewById(R.id.recyclerViewImage);
		progressBar = view.findViewById(R.id.prgressBarImage);
		container = view.findViewById(R.id.image_container);

		swipeRefresh = view.findViewById(R.id.swipeRefreshLayout);
		messageText = view.findViewById(R.id.messageTextImage);
		// The shared layout's access panel belongs to the picked-folder tabs; this page reads the folder itself.
		view.findViewById(R.id.permission_dlg).setVisibility(View.GONE);

		// A builder with nothing enabled sets a VM policy with no checks, replacing any policy
		// already in force for the process.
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
		// Two columns; fixed size tells the RecyclerView that item changes never change its own
		// size, so it need not re-measure.
		recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

		new ImageLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

	}


	public class ImageLoadTask extends AsyncTask<Void, Void, Void> {
		@Override
		public void onPreExecute() {
			super.onPreExecute();


			// A new list rather than clear(): the adapter from an earlier load keeps the old list,
			// so that list is not changed from the background thread while it is still shown.
			ImageFragment.this.items = new ArrayList<>();
		}

		@Override
		public Void doInBackground(Void... voids) {
			// From Android 11 (API 30) statusDir is read, below it legacyStatusDir; both branches
			// filter the same way.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

				// listFiles returns null when the path is not a readable directory; the list then
				// stays empty and the empty message appears.
				File[] p = Constants.statusDir.listFiles();
				items.clear();
				if ((p != null) && (p.length > 0)) {
					// Files compare by path name, so cells follow lexicographic name order.
					Arrays.sort(p);
					for (File f : p) {
						final MediaItem item = new MediaItem(f, f.getName(), f.getAbsolutePath());
						// The suffix test is case-sensitive: a.jpg is kept, while a.JPG and c.png
						// are dropped.
						if (!item.isVideo && f.getName().endsWith(".jpg")) {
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
						if (!item.isVideo && f.getName().endsWith(".jpg")) {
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

			// Runs on the main thread after the fill, so views can be changed here.
			if (!(items.size() > 0)) {
				messageText.setVisibility(View.VISIBLE);
				messageText.setText(R.string.no_files_found);
			} else {
				messageText.setVisibility(View.GONE);
				messageText.setText("");
			}

			// A new adapter is made for every load, over the list just filled.
			adapter = new ImageAdapter(items, container);
			recyclerView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			progressBar.setVisibility(View.GONE);
		}

	}
}
