/*
 * Binding gives each cell a tap listener that opens the video by position, plus share and save
 * listeners that hold this adapter and the item. Glide and every listener rely on the context
 * field, which is set when a cell is inflated. The list is held by reference from the fragment's
 * load task.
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

import app.media.MediaShareListener;
import app.media.VideoShareAltListener;

import com.bumptech.glide.Glide;

import app.model.MediaItem;

import java.util.List;

/**
 * Same cell layout and list handling as the image adapter, but thumbnails are loaded from the
 * video file through Glide instead of Picasso.
 */
public class VideoAdapter extends RecyclerView.Adapter {

	public final List<MediaItem> items;



	public Context context;

	public VideoAdapter(List<MediaItem> items, RelativeLayout container) {
		this.items = items;

	}


	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Set before any bind, so Glide and the listeners never find it null.
		context = parent.getContext();
		final View view = LayoutInflater.from(context).inflate(R.layout.item_view_upload, parent, false);
		return new UploadViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		UploadViewHolder itemViewHolder = (UploadViewHolder) holder;
		MediaItem item = items.get(position);


		// Glide is tied to this context, so its loads follow that context's lifecycle.
		Glide.with(context).load(item.file).into(itemViewHolder.thumbnail);

		// Keeps the bind-time position; the item is read from the list again only when tapped.
		itemViewHolder.thumbnail.setOnClickListener(new VideoItemClickListener(this, position));

		itemViewHolder.shareButton.setOnClickListener(new MediaShareListener(this, item));

		itemViewHolder.shareButton.setOnClickListener(new VideoShareAltListener(this, item));
		// Save gets both the position and the item itself.
		itemViewHolder.saveButton.setOnClickListener(new VideoSaveListener(this, position, item));

	}


	@Override
	public int getItemCount() {
		return items.size();
	}

}
