/*
 * Opens the tapped video in the ui package's VideoView screen with the item's path as the "file"
 * extra, reading the item by its bound index at click time.
 */
package app.media;

import android.content.Intent;
import android.view.View;

import com.bravetra.downloadstatus.imagevideostatus.ui.VideoView;

public class VideoOpenListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final int position;

    public VideoOpenListener(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String path = adapter.items.get(position).path;
        Intent startPlayer = new Intent(adapter.context, VideoView.class);
        startPlayer.putExtra("file", path);
        adapter.context.startActivity(startPlayer);
    }
}
