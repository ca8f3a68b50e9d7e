// Stand-in for the Luban image compressor (renamed): shrinks photos to JPEG files in the cache dir on a
// worker thread and reports each result on the main Looper.
package compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class ImageCompressor {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 75;

    private ImageCompressor() {
    }

    /**
     * Decodes with the smallest power-of-two sample that brings the longer side to MAX_SIDE or less and
     * writes it as JPEG into dir.
     */
    static File compress(File source, File dir) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), options);
        int longer = Math.max(options.outWidth, options.outHeight);
        if (longer <= 0) {
            throw new IOException("Cannot decode " + source);
        }
        int sample = 1;
        while (longer / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) {
            throw new IOException("Cannot decode " + source);
        }
        dir.mkdirs();
        File target = new File(dir, System.currentTimeMillis() + "_" + source.getName() + ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        }
        bitmap.recycle();
        return target;
    }

    public static final class Builder {
        private final Context context;
        private final List<File> files = new ArrayList<>();
        /** Files of at most this many KB are passed on as they are. */
        public int sizeThreshold;
        /** When set and it answers false, the file is passed on as it is. */
        public CompressionPredicate filter;
        public OnCompressListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder load(File file) {
            files.add(file);
            return this;
        }

        public void launch() {
            Handler handler = new Handler(Looper.getMainLooper());
            File dir = new File(context.getCacheDir(), "compress_cache");
            for (File file : files) {
                handler.post(() -> listener.onStart());
                new Thread(() -> {
                    try {
                        File result = file;
                        if (file.length() > sizeThreshold * 1024L && (filter == null || filter.apply(file.getPath()))) {
                            result = compress(file, dir);
                        }
                        File done = result;
                        handler.post(() -> listener.onSuccess(done));
                    } catch (IOException e) {
                        handler.post(() -> listener.onError(e));
                    }
                }).start();
            }
        }
    }
}
