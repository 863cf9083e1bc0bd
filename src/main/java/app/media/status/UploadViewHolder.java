/*
 * Holds the thumbnail, save button and share region of one item_view_upload cell, found once at
 * inflation so that each bind by either adapter reuses them.
 */
package app.media.status;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bravetra.downloadstatus.imagevideostatus.R;

public class UploadViewHolder extends RecyclerView.ViewHolder {

	public ImageView thumbnail;
	
	public ImageButton saveButton;
	
	public RelativeLayout shareButton;
	
	public UploadViewHolder(View view) {
		super(view);
		this.thumbnail = view.findViewById(R.id.ivThumbnail);
		this.saveButton = view.findViewById(R.id.save);
		this.shareButton = view.findViewById(R.id.share);
	}
}
