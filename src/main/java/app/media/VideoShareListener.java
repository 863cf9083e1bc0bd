/*
 * Opens a share chooser for one video from a VideoListAdapter row, typed video/mp4 and started
 * from the adapter's context.
 */
package app.media;

import android.content.Intent;
import android.view.View;

import app.model.MediaItem;

import java.util.Objects;

public final class VideoShareListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final MediaItem item;

    public VideoShareListener(VideoListAdapter adapter, MediaItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        VideoListAdapter adapter = this.adapter;
        MediaItem mediaItem = this.item;
        Objects.requireNonNull(adapter);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("video/mp4");
        // The item's path is parsed as it is, with no file scheme added, unlike the file Uri built
        // in MediaShareListener.
        shareIntent.putExtra(Intent.EXTRA_STREAM, android.net.Uri.parse(mediaItem.path));
        adapter.context.startActivity(Intent.createChooser(shareIntent, "Share image"));
    }
}
