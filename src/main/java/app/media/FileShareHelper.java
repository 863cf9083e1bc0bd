/*
 * Appends the file's absolute path to the builder's existing text and puts the parsed Uri into the
 * intent under the given key.
 */
package app.media;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

public final class FileShareHelper {
    public static void putFileUri(File file, StringBuilder stringBuilder, Intent intent, String extraStream) {
        stringBuilder.append(file.getAbsolutePath());
        intent.putExtra(extraStream, Uri.parse(stringBuilder.toString()));
    }
}
