/*
 * Finds a row's thumbnail and two buttons by id once at construction, so every adapter that reuses
 * this holder can rebind them without searching the view again.
 */
package app.media;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravetra.downloadstatus.imagevideostatus.R;

public class MediaViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public ImageButton saveButton;
    public ImageButton shareButton;
    public MediaViewHolder(View view) {
        super(view);
        thumbnail = (ImageView)view.findViewById(R.id.ivThumbnail);
        saveButton = (ImageButton)view.findViewById(R.id.save);
        shareButton = (ImageButton)view.findViewById(R.id.share);
    }
}
