/*
 * Saves the video at the bound index through StatusSaver and reports the result in a toast.
 */
package app.media;

import android.view.View;
import android.widget.Toast;

import app.status.StatusSaver;

public class VideoSaveListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final int position;

    public VideoSaveListener(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        try {
            StatusSaver.saveMedia(adapter.context, adapter.items.get(position).path);
            Toast.makeText(adapter.context, "Saved Success", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(adapter.context, "Sorry we can't move file.try with other file.", Toast.LENGTH_LONG).show();
        }
    }
}
