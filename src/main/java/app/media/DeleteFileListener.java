/*
 * Deletes a MediaListAdapter row's file when its delete button is tapped. Only if that succeeds
 * does it remove the row at the bound index and refresh the list. It shows a short toast either
 * way.
 */
package app.media;

import android.view.View;
import android.widget.Toast;

import app.model.MediaItem;

import java.util.Objects;

public final class DeleteFileListener implements
        View.OnClickListener
{
    public final MediaListAdapter adapter;
    public final MediaItem item;
    public final int position;

    public DeleteFileListener(MediaListAdapter adapter, MediaItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        MediaItem mediaItem;

            mediaItem = this.item;
            MediaListAdapter adapter = this.adapter;
            int position = this.position;
            Objects.requireNonNull(adapter);
        Toast toast;
            // File.delete reports failure by returning false rather than throwing, so a failed
            // delete leaves the list unchanged.
            if (mediaItem.file.delete()) {
                adapter.items.remove(position);
                // Rebinding every row gives each remaining row a listener with its shifted index.
                adapter.notifyDataSetChanged();
                toast = Toast.makeText(adapter.context, "File Deleted", Toast.LENGTH_SHORT);
            } else {
                String message = "Unable to Delete File";
                toast = Toast.makeText(adapter.context, message, Toast.LENGTH_SHORT);
            }

                toast.show();
    }
}
