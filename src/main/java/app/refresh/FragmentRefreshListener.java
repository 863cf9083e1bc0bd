/*
 * Handles swipe-to-refresh for the saved-files fragment and for the status image and video
 * fragments. Each constructor sets mode to match the fragment it stores. onRefresh casts target
 * back by that mode, starts the reload and turns the spinner off.
 */
package app.refresh;

import android.os.AsyncTask;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.media.status.ImageFragment;
import app.media.status.VideoFragment;
import app.status.SavedFilesFragment;

/**
 * One refresh handler serves three fragment types. mode picks which cast applies to target; each
 * reload replaces the fragment's list, so no entry shows twice.
 */
public final class FragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    // 0: SavedFilesFragment, 1: status ImageFragment, otherwise status VideoFragment
    public final int mode;
    /**
     * Holds one of the three fragment types; the cast chosen in onRefresh must agree with mode.
     */
    public final Object target;

    @Override
    public final void onRefresh() {
        switch (this.mode) {
            case 0: {
                SavedFilesFragment fragment = (SavedFilesFragment) this.target;
                // loadFiles runs on the calling thread here, and the spinner is stopped as soon as
                // it returns.
                fragment.loadFiles();
                fragment.refreshLayout.setRefreshing(false);
                return;
            }
            case 1: {
                ImageFragment fragment = (ImageFragment) this.target;
                // executeOnExecutor returns at once, so setRefreshing(false) runs before the
                // reload ends. The spinner stops immediately, not when the new items arrive.
                fragment.new ImageLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                fragment.swipeRefresh.setRefreshing(false);
                return;
            }
            // Any mode other than 0 or 1 lands here. Only the VideoFragment constructor sets 2, so
            // this cast holds for listeners built by these constructors.
            default: {
                VideoFragment fragment = (VideoFragment) this.target;
                fragment.new VideoLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                fragment.swipeRefresh.setRefreshing(false);
                return;
            }
        }
    }

    public FragmentRefreshListener(SavedFilesFragment fragment) {
        this.mode = 0;
        this.target = fragment;
    }

    public FragmentRefreshListener(ImageFragment fragment) {
        this.mode = 1;
        this.target = fragment;
    }

    public FragmentRefreshListener(VideoFragment fragment) {
        this.mode = 2;
        this.target = fragment;
    }
}
