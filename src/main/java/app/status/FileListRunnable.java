/*
 * Main-thread step that ends a saved-files scan for a SavedFilesFragment. It either shows the
 * fragment's files list in a new grid adapter or shows the "no files" message. In both cases it
 * hides the spinner.
 */
package app.status;

import android.view.View;

import app.media.MediaListAdapter;

public final class FileListRunnable implements Runnable {
    public final int mode;
    public final SavedFilesFragment fragment;

    public FileListRunnable(SavedFilesFragment savedFilesFragment, int mode) {
        this.mode = mode;
        this.fragment = savedFilesFragment;
    }

    // Mode 0 shows the scanned files; any other mode shows the empty message.
    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // The adapter wraps the fragment's own files list object, so it shows whatever
                // that list holds at this moment.
                this.fragment.adapter = new MediaListAdapter(this.fragment.files);
                this.fragment.recyclerView.setAdapter(this.fragment.adapter);
                this.fragment.adapter.notifyDataSetChanged();
                this.fragment.progressBar.setVisibility(View.GONE);
                return;
            default:
                this.fragment.progressBar.setVisibility(View.GONE);
                this.fragment.noFilesText.setVisibility(View.VISIBLE);
                return;
        }
    }
}
