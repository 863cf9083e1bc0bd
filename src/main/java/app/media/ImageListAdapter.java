/*
 * Shows image MediaItems in a RecyclerView, with each row inflated from item_view and held by
 * MediaViewHolder. Every bind loads the thumbnail from the item's path with Picasso. It also
 * attaches open, save and share listeners that hold this adapter, so when tapped they read its
 * items list and context.
 */
package app.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bravetra.downloadstatus.imagevideostatus.R;
import com.squareup.picasso.Picasso;

import app.model.MediaItem;

import java.util.List;

public class ImageListAdapter extends RecyclerView.Adapter {

    /**
     * Set from the parent in onCreateViewHolder and null before the first row is created; the
     * click listeners use it to start activities and show toasts.
     */
    public Context context;
    public final List<MediaItem> items;

    public ImageListAdapter(List<MediaItem> items, RelativeLayout relativeLayout) {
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
        Picasso.get().load(items.get(position).path).into(mediaViewHolder.thumbnail, null);
        mediaViewHolder.thumbnail.setOnClickListener(new ImageOpenListener(this, position));
        mediaViewHolder.saveButton.setOnClickListener(new ImageSaveListener(this, position));
        mediaViewHolder.shareButton.setOnClickListener(new ImageShareListener(this, mediaItem));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
