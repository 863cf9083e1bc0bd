/*
 * Shows video MediaItems in a RecyclerView with the shared item_view row. Each bind loads a Glide
 * thumbnail from the item's path and wires open, share and save listeners. These listeners hold
 * this adapter, and the open and save listeners also hold the bound index.
 */
package app.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bravetra.downloadstatus.imagevideostatus.R;

import com.bumptech.glide.Glide;

import app.model.MediaItem;

import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter {

    /**
     * Set in onCreateViewHolder, so it is non-null by the time Glide uses it during bind and
     * listeners use it on click.
     */
    public Context context;
    public final List<MediaItem> items;

    public VideoListAdapter(List<MediaItem> items, RelativeLayout relativeLayout) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view, parent, false);
        return new MediaViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MediaViewHolder mediaViewHolder = (MediaViewHolder) holder;
        MediaItem mediaItem = items.get(position);
        // The thumbnail model is the path string.
        Glide.with(this.context).load(items.get(position).path).into(mediaViewHolder.thumbnail);
        mediaViewHolder.thumbnail.setOnClickListener(new VideoOpenListener(this, position));
        // replaced by the share listener set below
        mediaViewHolder.shareButton.setOnClickListener(new VideoShareAltListener(this, mediaItem));
        // The share button ends up with this listener, which shares the item's path as video/mp4.
        mediaViewHolder.shareButton.setOnClickListener(new VideoShareListener(this, mediaItem));
        mediaViewHolder.saveButton.setOnClickListener(new VideoSaveListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
