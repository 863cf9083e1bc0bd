/*
 * Opens the video viewer for a path ending in .mp4 and the image viewer for anything else. The
 * path is passed as the "file" extra, and the viewer is started from the adapter's activity.
 */
package com.bravetra.downloadstatus.imagevideostatus;

import android.content.Intent;
import android.view.View;

import com.bravetra.downloadstatus.imagevideostatus.ui.ImageView;
import com.bravetra.downloadstatus.imagevideostatus.ui.VideoView;

public class StatusItemClickListener implements View.OnClickListener {
    public final StartActivity.StatusAdapter adapter;
    public final String filePath;
    public final int position;

    public StatusItemClickListener(StartActivity.StatusAdapter statusAdapter, String filePath, int position) {
        this.adapter = statusAdapter;
        this.filePath = filePath;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Intent intent;
        String path;
        // The viewer type comes from the captured path, but the extra is re-read from the
        // adapter's list at the captured position, so the two agree only while that list is
        // unchanged.
        if (this.filePath.endsWith(".mp4")) {
            path = this.adapter.items.get(this.position);
            intent = new Intent(this.adapter.activity, VideoView.class);
        } else {
            path = this.adapter.items.get(this.position);
            intent = new Intent(this.adapter.activity, ImageView.class);
        }

        intent.putExtra("file", path);
        this.adapter.activity.startActivity(intent);

    }
}
