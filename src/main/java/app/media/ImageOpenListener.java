/*
 * Opens the tapped image in the ui package's ImageView screen, passing the item's path under the
 * "file" extra.
 */
package app.media;

import android.content.Intent;
import android.view.View;

import com.bravetra.downloadstatus.imagevideostatus.ui.ImageView;

import java.util.Objects;

public class ImageOpenListener implements View.OnClickListener {
    public final ImageListAdapter adapter;
    public final int position;

    public ImageOpenListener(ImageListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Throws if the list holds null at this index, before any intent is built.
        Objects.requireNonNull(adapter.items.get(position));
        Intent startPlayer = new Intent(adapter.context, ImageView.class);
        startPlayer.putExtra("file", adapter.items.get(position).path);
        adapter.context.startActivity(startPlayer);
    }
}
