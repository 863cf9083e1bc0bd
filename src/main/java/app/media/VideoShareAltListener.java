package app.media;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.media.status.VideoAdapter;
import app.model.MediaItem;

/**
 * Shares the item's file as video/mp4 through a chooser. mode picks which cast applies to target,
 * so the constructor used must match the adapter passed.
 */
public final class VideoShareAltListener implements View.OnClickListener {
    // 0: target is a VideoListAdapter, otherwise a VideoAdapter
    public final int mode;
    public final Object target;
    public final MediaItem item;

    @Override
    public final void onClick(View view) {
        Context context = this.mode == 0 ? ((VideoListAdapter) this.target).context : ((VideoAdapter) this.target).context;
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("video/mp4");
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + this.item.file.getAbsolutePath()));
        context.startActivity(Intent.createChooser(shareIntent, "Share video"));
    }

    public VideoShareAltListener(VideoListAdapter adapter, MediaItem mediaItem) {
        this.mode = 0;
        this.target = adapter;
        this.item = mediaItem;
    }

    public VideoShareAltListener(VideoAdapter adapter, MediaItem mediaItem) {
        this.mode = 1;
        this.target = adapter;
        this.item = mediaItem;
    }
}
