package app.scan;

import app.model.MediaItem;
import app.status.FileListRunnable;
import app.status.SavedFilesFragment;

import java.io.File;

/**
 * Fills the fragment's files from dir off the main thread, then posts the list (mode 0) or the
 * empty message (mode 1) to the fragment's handler.
 */
public final class FileScanTask implements Runnable {
    public final SavedFilesFragment fragment;
    public final File dir;

    public FileScanTask(SavedFilesFragment fragment, File dir) {
        this.fragment = fragment;
        this.dir = dir;
    }

    @Override
    public final void run() {
        File[] list = this.dir.listFiles();
        this.fragment.files.clear();
        if (list != null) {
            for (File file : list) {
                this.fragment.files.add(new MediaItem(file, file.getName(), file.getAbsolutePath()));
            }
        }
        this.fragment.handler.post(new FileListRunnable(this.fragment, this.fragment.files.isEmpty() ? 1 : 0));
    }
}
