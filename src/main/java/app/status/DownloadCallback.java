/*
 * Runs when an interstitial ad finishes showing. On a failed show it only clears the host view's
 * ad reference. On dismissal it copies the media at the view's filePath into a timestamped .mp4
 * file in a folder on external storage, then asks the media scanner to index the copy. All state
 * it reads and writes (interstitialAd, file, filePath) lives on the VideoView reached through the
 * VideoLoadCallback passed to the constructor.
 */
package app.status;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.config.Constants;
import ads.ContentCallback;
import ads.Failure;

public class DownloadCallback extends ContentCallback {
    /**
     * Gives access to the VideoView whose ad and file fields are read and written here.
     */
    public final VideoLoadCallback host;

    public DownloadCallback(VideoLoadCallback outerThis) {
        super();
        host = outerThis;
    }

    @Override
    public void onFailedToShow(Failure reason) {
        // With the reference cleared, the view holds no ad after a show that failed.
        host.videoView.interstitialAd = null;
    }


    @Override
    public void onShown() {
    }

    @Override
    public void onDismissed() {
        this.host.videoView.interstitialAd = null;
        // mkdirs returns false when the folder already exists, and the copy then goes into the
        // existing folder.
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory() + File.separator +Constants.FOLDER_NAME);
        mediaStorageDir.mkdirs();
        this.host.videoView.file = new File(this.host.videoView.filePath);

        String fileName = this.host.videoView.file.getName();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.US);
        Date d = new Date();

        // The name is the current time as yyyy_MM_dd_HH_mm_ss plus a fixed suffix. Two dismissals
        // within the same second produce the same name, and FileOutputStream truncates, so the
        // second copy replaces the first.
        File destinationFile = new File(mediaStorageDir, simpleDateFormat.format(d) + "WhatsApp.mp4");
        // filePath is parsed as a URI and opened through the content resolver. The result is cast
        // to FileInputStream so that its channel can be used.
        try (FileInputStream inputStream = (FileInputStream) this.host.videoView.getContentResolver().openInputStream(Uri.parse(this.host.videoView.filePath));
             FileOutputStream outputStream = new FileOutputStream(destinationFile)) {

            FileChannel src = inputStream.getChannel();
            FileChannel dst = outputStream.getChannel();

            // Requests the whole source, from position 0 to its current size, in a single channel
            // transfer.
            src.transferTo(0, src.size(), dst);

            // try-with-resources closes both streams again on exit, and a second close on a closed
            // stream does nothing.
            inputStream.close();
            outputStream.close();

            // This toast appears only after the copy has finished.
            Toast.makeText(this.host.videoView.getApplicationContext(), "Downloading...", Toast.LENGTH_LONG).show();
            // The scan broadcast gets the new file indexed so media apps can list it.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(destinationFile));
            this.host.videoView.sendBroadcast(intent);
        } catch (FileNotFoundException e) {
            // FileNotFoundException must be caught before IOException because it is a subclass.
            // Both handlers show the exception text and print the stack trace.
            Toast.makeText(this.host.videoView.getApplicationContext(), "Error..! \n" + e, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        } catch (IOException e) {
            Toast.makeText(this.host.videoView.getApplicationContext(), "Error..! \n" + e, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
