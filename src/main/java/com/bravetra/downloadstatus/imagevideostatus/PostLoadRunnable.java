/*
 * Runs on the main thread after a status load. It installs a new StatusAdapter over the activity's
 * current filePaths list, then dismisses the loading dialog if it is still showing.
 */
package com.bravetra.downloadstatus.imagevideostatus;

public class PostLoadRunnable implements Runnable {
    public final StartActivity.LoadStatusTask loadTask;

    public PostLoadRunnable(StartActivity.LoadStatusTask loadStatusTask) {
        this.loadTask = loadStatusTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        StartActivity startActivity = this.loadTask.activity;
        if (startActivity != null) {
            // Creating an inner-class instance needs the enclosing activity.
            StartActivity.StatusAdapter statusAdapter = startActivity.new StatusAdapter(this.loadTask.activity.filePaths);
            this.loadTask.activity.recyclerView.setAdapter(statusAdapter);
        }
        if (this.loadTask.activity.progressDialog.isShowing()) {
            this.loadTask.activity.progressDialog.dismiss();
        }
    }
}
