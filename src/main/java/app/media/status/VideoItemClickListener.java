/*
 * Opens the ui VideoView class for a tapped cell and passes the item's path as the "file" extra.
 * The item is read from the adapter's list by the position kept at bind time, using the adapter's
 * context.
 */
package app.media.status;

import android.content.Intent;
import android.view.View;

import com.bravetra.downloadstatus.imagevideostatus.ui.VideoView;

public class VideoItemClickListener implements View.OnClickListener {

    public final VideoAdapter adapter;

    public final int position;

    public VideoItemClickListener(VideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        String videoItemPath = adapter.items.get(position).path;

        Intent intent = new Intent(adapter.context, VideoView.class);
        intent.putExtra("file", videoItemPath);
        adapter.context.startActivity(intent);
    }
}
