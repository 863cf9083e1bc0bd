/*
 * Opens the ui ImageView class for a tapped cell and passes the item's path as the "file" extra;
 * the item is looked up in the adapter's list by the position saved at bind time.
 */
package app.media.status;

import android.content.Intent;
import android.view.View;

import com.bravetra.downloadstatus.imagevideostatus.ui.ImageView;

public class ImageItemClickListener implements View.OnClickListener {

    public final ImageAdapter adapter;

    public final int position;

    public ImageItemClickListener(ImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        String image = adapter.items.get(position).path;


        Intent intent = new Intent(adapter.context, ImageView.class);

        intent.putExtra("file", image);
        adapter.context.startActivity(intent);
    }
}
