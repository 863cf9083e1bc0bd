/*
 * Lists saved image and video files in a RecyclerView, where each row can be opened, shared or
 * deleted. Binding picks the thumbnail loader by each MediaItem's isVideo flag. It hands the row's
 * listeners this adapter, so deletion edits the same items list the adapter counts and displays.
 */
package app.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bravetra.downloadstatus.imagevideostatus.R;
import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;

import app.model.MediaItem;

import java.util.List;

public class MediaListAdapter extends RecyclerView.Adapter {

    /**
     * Null until the first onCreateViewHolder call; bind uses it for the drawable and Glide, and
     * listeners use it for toasts and activities.
     */
    public Context context;
    public final List<MediaItem> items;

    public MediaListAdapter(List<MediaItem> items) {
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
        // here the save button serves as a delete button
        // context was set in onCreateViewHolder, which runs before any bind of this holder.
        mediaViewHolder.saveButton.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_baseline_delete_24));
        // Visibility is set on every bind because holders are reused, so a row's buttons show
        // whatever state the holder had before.
        mediaViewHolder.shareButton.setVisibility(View.VISIBLE);
        mediaViewHolder.saveButton.setVisibility(View.VISIBLE);
        MediaItem mediaItem = items.get(position);
        // Videos load through Glide with the File as model. Images load through Picasso from the
        // same File.
        if (mediaItem.isVideo) {
            Glide.with(this.context).load(mediaItem.file).into(mediaViewHolder.thumbnail);
        } else {
            Picasso.get().load(mediaItem.file).into(mediaViewHolder.thumbnail, null);
        }
        // The delete listener gets both the item, whose file it deletes, and the position, which
        // it removes from items.
        mediaViewHolder.saveButton.setOnClickListener(new DeleteFileListener(this, mediaItem, position));
        mediaViewHolder.thumbnail.setOnClickListener(new MediaOpenListener(this, position));
        mediaViewHolder.shareButton.setOnClickListener(new MediaShareListener(this, mediaItem));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
