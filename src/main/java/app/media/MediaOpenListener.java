/*
 * Opens the tapped item in a full screen viewer, choosing the ui package's ImageView or VideoView
 * by the item's isVideo flag and passing its path as the "file" extra.
 */
package app.media;

import android.content.Intent;
import android.view.View;

import com.bravetra.downloadstatus.imagevideostatus.ui.ImageView;
import com.bravetra.downloadstatus.imagevideostatus.ui.VideoView;

public class MediaOpenListener implements View.OnClickListener {
    public final MediaListAdapter adapter;
    public final int position;

    public MediaOpenListener(MediaListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Looks the item up by the bound index at click time, not at bind time.
        String path = adapter.items.get(position).path;
        Intent startPlayer;
        if (!adapter.items.get(position).isVideo)
            startPlayer = new Intent(adapter.context, ImageView.class);
        else
            startPlayer = new Intent(adapter.context, VideoView.class);

        startPlayer.putExtra("file", path);
        adapter.context.startActivity(startPlayer);

    }
}
