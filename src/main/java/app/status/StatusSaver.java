/*
 * Static helpers for saving statuses. isAppInstalled checks whether a package exists on the
 * device. saveMedia copies one item into a folder under the public Documents directory and asks
 * the media scanner to index the copy. The item can be given as a content URI or as a file path.
 * saveMedia first classifies the input as video or not, then resolves the destination name and a
 * URI the resolver can open, and streams the bytes across. It returns true only when the copy
 * completes without an IOException.
 */
package app.status;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;

import androidx.documentfile.provider.DocumentFile;

import app.config.Constants;

public class StatusSaver {

    private static final File mediaStorageDir =
            new File(Environment.getExternalStorageDirectory() + "/Download/MyStorySaver/Whatsapp");

    /**
     * The lookup only tests existence: NameNotFoundException means the package is not installed,
     * and any result means it is.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    public static boolean saveMedia(Context context, String input) {
        boolean isVideo;
        boolean ret;

        // Inputs starting with "content" are treated as document URIs, and everything else is
        // treated as a path or name.
        if (input.startsWith("content")) {

            String type = DocumentFile.fromSingleUri(context, Uri.parse(input)).getType();
            // A directory's MIME type is treated as unknown, so a folder is never classed as
            // video.
            if (DocumentsContract.Document.MIME_TYPE_DIR.equals(type)) {
                type = null;
            }
            isVideo = type != null && type.startsWith("video");
        } else {
            // The type is guessed only from the name's extension, so a name with no recognised
            // extension gives null and counts as not video.
            String type = URLConnection.guessContentTypeFromName(input);
            isVideo = type != null && type.startsWith("video");
        }

        File dir;
        // Both branches resolve to the same Documents/FOLDER_NAME directory, so isVideo does not
        // change where the copy goes.
        if (isVideo) {
            dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + File.separator + Constants.FOLDER_NAME);
            dir.mkdirs();
        } else {
            dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + File.separator + Constants.FOLDER_NAME);
            dir.mkdirs();
        }

        String dirPath = dir.getAbsolutePath();
        String fileName = new File(input).getName();
        if (input.startsWith("content")) fileName = DocumentFile.fromSingleUri(context, Uri.parse(input)).getName();
        else if (input.startsWith("/")) input = Uri.fromFile(new File(input)).toString();
        // The copy keeps the source's name, so an existing file of that name in the folder is
        // opened for writing.
        final Uri dstUri = Uri.fromFile(new File(dirPath + File.separator + fileName));
        try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(input));
             OutputStream out = context.getContentResolver().openOutputStream(dstUri, "w")) {

            // Transfer bytes from in to out
            byte[] buf = new byte[1024];
            int len;
            // Reads up to 1024 bytes at a time until read returns -1 at end of stream (or 0).
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            in.close();

            out.flush();
            out.close();
            final Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            scanIntent.setData(dstUri);
            context.sendBroadcast(scanIntent);

            // Returns from inside the try, so the resources are closed before the caller sees
            // true.
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            // Only an IOException yields false; any other exception propagates to the caller.
            ret = false;
        }
        return ret;
    }
}
