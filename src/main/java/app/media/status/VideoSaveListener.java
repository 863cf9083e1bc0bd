/*
 * Handles the save button for a video status. It calls StatusSaver.saveMedia on the item's path
 * with the video adapter's context, then shows a toast.
 */
package app.media.status;

import android.view.View;
import android.widget.Toast;

import app.model.MediaItem;
import app.status.StatusSaver;

public class VideoSaveListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final int position;
    public final MediaItem item;

    public VideoSaveListener(VideoAdapter adapter, int position, MediaItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    /**
     * Any exception from saving becomes a long failure toast. Success shows a short one.
     */
    @Override
    public void onClick(View view) {
        try {
            // A throw here skips the short success toast, and the catch below then shows the long
            // failure text.
            StatusSaver.saveMedia(adapter.context, item.path);
            Toast.makeText(adapter.context, "Saved Success", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(adapter.context, "Sorry we can't move file.try with other file.", Toast.LENGTH_LONG).show();
        }
    }
}
