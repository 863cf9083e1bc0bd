/*
 * Content callback for the interstitial loaded through SaveListener. When the ad is dismissed, it
 * clears the ad reference on the ImageView screen, saves that screen's file through StatusSaver,
 * and reports the outcome in a toast.
 */
package app.status;

import android.widget.Toast;

import com.bravetra.downloadstatus.imagevideostatus.ui.ImageView;

import ads.ContentCallback;
import ads.Failure;

public class SaveCallback extends ContentCallback {
    public final SaveListener parent;

    public SaveCallback(SaveListener saveListener) {
        this.parent = saveListener;
    }

    @Override
    public void onDismissed() {
        ImageView imageView = this.parent.imageView;
        // The field is cleared before saving, so it is null even when the save throws.
        imageView.interstitialAd = null;
        try {
            StatusSaver.saveMedia(imageView, imageView.filePath);
            Toast.makeText(this.parent.imageView, "Saved Success", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(this.parent.imageView, "Sorry we can't move file.try with other file.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailedToShow(Failure failure) {
        // A failure to show only clears the ad; nothing is saved on this path.
        this.parent.imageView.interstitialAd = null;
    }

    @Override
    public void onShown() {
    }
}
