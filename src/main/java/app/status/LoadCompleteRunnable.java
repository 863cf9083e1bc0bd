/*
 * Delayed main-thread step of LoadImagesTask. It shows the fragment's images in a new
 * ImageListAdapter and closes the progress dialog that the task created.
 */
package app.status;

import android.view.View;

import app.media.ImageListAdapter;

public class LoadCompleteRunnable implements Runnable {
    public final ImageFragment.LoadImagesTask task;

    public LoadCompleteRunnable(ImageFragment.LoadImagesTask loadImagesTask) {
        this.task = loadImagesTask;
    }

    @Override
    public final void run() {
        // The adapter is built only while fragment.getContext() is non-null, but the dialog is dismissed
        // either way.
        if (task.fragment.getContext() != null) {
            // Reads fragment.images, which onPostExecute has already replaced with the task's
            // found list.
            task.fragment.adapter = new ImageListAdapter(task.fragment.images, task.fragment.imageContainer);
            task.fragment.recyclerView.setAdapter(task.fragment.adapter);
            task.fragment.adapter.notifyDataSetChanged();
            task.fragment.progressBar.setVisibility(View.GONE);
        }
        if (task.fragment.progressDialog.isShowing()) task.fragment.progressDialog.dismiss();
    }
}
