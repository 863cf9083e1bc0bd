/*
 * Opens a share chooser for one media file and serves MediaListAdapter rows and VideoAdapter rows
 * through one class. The constructor used fixes mode and stores the adapter as an Object. onClick
 * casts it back by mode and starts the chooser from its context. Both branches send a file Uri
 * built from the absolute path.
 */
package app.media;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.media.status.VideoAdapter;
import app.model.MediaItem;

import java.util.Objects;

public final class MediaShareListener implements
        android.view.View.OnClickListener {
    // 0: target is a MediaListAdapter, otherwise a VideoAdapter
    public final int mode;
    public final Object target;
    public final MediaItem item;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            // Any mode except 0 lands here; the constructors set only 0 or 1, so this is the
            // VideoAdapter case, always shared as video/mp4.
            default: {
                MediaItem mediaItem = this.item;
                VideoAdapter adapter = (VideoAdapter) this.target;
                Objects.requireNonNull(adapter);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("video/mp4");
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + mediaItem.file.getAbsolutePath()));
                adapter.context.startActivity(Intent.createChooser(shareIntent, "Share image"));
                return;
            }
            case 0: {
                MediaItem mediaItem = this.item;
                MediaListAdapter adapter = (MediaListAdapter) this.target;
                Objects.requireNonNull(adapter);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // This branch can hold images too, so the type follows isVideo: false gives
                // image/jpg, true gives video/mp4.
                shareIntent.setType(!mediaItem.isVideo ? "image/jpg" : "video/mp4");
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + mediaItem.file.getAbsolutePath()));
                adapter.context.startActivity(Intent.createChooser(shareIntent, "Share image"));
                return;
            }
        }
    }

    public MediaShareListener(VideoAdapter adapter, MediaItem mediaItem) {
        this.mode = 1;
        this.target = adapter;
        this.item = mediaItem;
    }

    public MediaShareListener(MediaListAdapter adapter, MediaItem mediaItem) {
        this.mode = 0;
        this.target = adapter;
        this.item = mediaItem;
    }

}
