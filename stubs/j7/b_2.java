// Stand-in for the zelory Compressor (name kept, as FaceDetectActivity sets its fields):
// scales an image to fit a maximum size and writes it in a format and quality into a directory.
package j7;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class b_2 {
    /** Maximum width. */
    public int a;
    /** Maximum height. */
    public int b;
    /** Output format. */
    public Bitmap.CompressFormat c = Bitmap.CompressFormat.JPEG;
    /** Output quality, 0 to 100. */
    public int d = 100;
    /** Output directory. */
    public String e;

    public b_2(Context context) {
        this.e = context.getCacheDir().getPath();
    }

    /**
     * Decodes with a power-of-two sample no larger than needed, scales down to fit a x b keeping the
     * aspect ratio, and writes the result as e/name.
     */
    File compress(File source, String name) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("Cannot decode " + source);
        }
        int sample = 1;
        while (options.outWidth / (sample * 2) >= a && options.outHeight / (sample * 2) >= b) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) {
            throw new IOException("Cannot decode " + source);
        }
        float scale = Math.min(1f, Math.min((float) a / bitmap.getWidth(), (float) b / bitmap.getHeight()));
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            bitmap.recycle();
            bitmap = scaled;
        }
        File dir = new File(e);
        dir.mkdirs();
        File target = new File(dir, name);
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(c, d, out);
        }
        bitmap.recycle();
        return target;
    }
}
