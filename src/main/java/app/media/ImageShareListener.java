/*
 * Opens a share chooser for one image and serves two adapter kinds through one class. Each
 * constructor records which kind it got in mode and keeps the adapter as a plain Object. onClick
 * casts target back by mode and starts the chooser from that adapter's context. The two branches
 * differ only in how the stream Uri is built.
 */
package app.media;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.media.status.ImageAdapter;
import app.model.MediaItem;

import java.util.Objects;

public final class ImageShareListener implements
        android.view.View.OnClickListener {
    // 0: target is an ImageListAdapter, otherwise an ImageAdapter
    public final int mode;
    public final Object target;
    public final MediaItem item;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            // Any mode except 0 lands here; the constructors set only 0 or 1, so this is the
            // ImageAdapter case.
            default: {
                MediaItem mediaItem = this.item;
                ImageAdapter adapter = (ImageAdapter) this.target;
                Objects.requireNonNull(adapter);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/jpg");
                // Builds a file Uri from the absolute path, whereas the ImageListAdapter branch
                // parses the item's path as it is.
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + mediaItem.file.getAbsolutePath()));
                adapter.context.startActivity(Intent.createChooser(shareIntent, "Share image"));
                return;
            }
            case 0: {
                MediaItem mediaItem = this.item;
                ImageListAdapter adapter = (ImageListAdapter) this.target;
                Objects.requireNonNull(adapter);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/jpg");
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(mediaItem.path));
                adapter.context.startActivity(Intent.createChooser(shareIntent, "Share image"));
                return;
            }
        }
    }

    public ImageShareListener(ImageAdapter adapter, MediaItem mediaItem) {
        this.mode = 1;
        this.target = adapter;
        this.item = mediaItem;
    }

    public ImageShareListener(ImageListAdapter adapter, MediaItem mediaItem) {
        this.mode = 0;
        this.target = adapter;
        this.item = mediaItem;
    }

}
