package app.config;

import android.os.Environment;

import java.io.File;

public class Constants {
    /**
     * Name of the folder under Documents that saved statuses are copied to and listed from.
     */
    public static final String FOLDER_NAME = "StatusSaver";

    public static final File statusDir = new File(Environment.getExternalStorageDirectory() + File.separator + "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");

    public static final File legacyStatusDir = new File(Environment.getExternalStorageDirectory() + File.separator + "WhatsApp/Media/.Statuses");
}
