/*
 * Shows image status items as grid cells built from item_view_upload. Each bind loads the
 * thumbnail from the item's file through Picasso and attaches a tap listener, a save listener and
 * a share listener, each holding this adapter. The listeners start activities through the context
 * field, which onCreateViewHolder fills before any cell can be bound.
 */
package app.media.status;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravetra.downloadstatus.imagevideostatus.R;
import com.squareup.picasso.Picasso;

import app.media.ImageShareListener;

import app.model.MediaItem;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference; the tap listener looks items up here by position when the cell is tapped.
     */
    public final List<MediaItem> items;



    public Context context;

    public ImageAdapter(List<MediaItem> items, RelativeLayout container) {
        this.items = items;

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Taken from the RecyclerView parent, so it is set before the first bind and the listeners
        // never see it empty.
        context = parent.getContext();
        final View view = LayoutInflater.from(context).inflate(R.layout.item_view_upload, parent, false);
        return new UploadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UploadViewHolder itemViewHolder = (UploadViewHolder) holder;

        MediaItem item = items.get(position);
        // A null callback means nothing is told when the image loads or fails.
        Picasso.get().load(item.file).into(itemViewHolder.thumbnail, null);

        // The listener keeps the bind-time position and reads the item again only on tap.
        itemViewHolder.thumbnail.setOnClickListener(new ImageItemClickListener(this, position));
        itemViewHolder.saveButton.setOnClickListener(new ImageSaveListener(this, position, item));
        itemViewHolder.shareButton.setOnClickListener(new ImageShareListener(this, item));

    }


    @Override
    public int getItemCount() {
        return items.size();
    }
}
