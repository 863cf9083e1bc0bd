package app.model;

import java.io.File;

/**
 * One status or saved file. isVideo comes from the name alone: only names ending in ".mp4" count.
 */
public class MediaItem {
    public final File file;
    public final String path;
    public final boolean isVideo;

    public MediaItem(File file, String name, String path) {
        this.file = file;
        this.path = path;
        this.isVideo = name.endsWith(".mp4");
    }
}
