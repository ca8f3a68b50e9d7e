package files;

import java.io.File;

import app.media.AppUtils;

/**
 * Files for pictures picked from the gallery.
 */
public final class PickedImageFiles {

    /**
     * A new file in the cache directory to copy a picked picture into.
     */
    public static File tempImageFile() {
        return new File(AppUtils.cacheFilePath(System.currentTimeMillis() + ".jpg"));
    }
}
