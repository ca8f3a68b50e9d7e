/*
 * Loads an image file as an upright bitmap scaled to 640 pixels wide when it is wider or a height
 * is requested. decodeSampledBitmap reads the EXIF orientation and the bounds, picks a
 * power-of-two sample size, decodes, turns the pixels with rotateBitmap and resizes them with
 * scaleBitmap. Both helpers recycle their input when they produce a new bitmap and hand the input
 * back on out-of-memory errors; anything thrown inside decodeSampledBitmap ends in null.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;

public final class BitmapLoader {

    /**
     * Returns null for a null, empty or missing path. With dstHeight above 0 the result is 640 by
     * dstHeight; otherwise an image wider than 640 is scaled to 640 wide keeping its ratio, and a
     * narrower one is returned as decoded.
     */
    public static Bitmap decodeSampledBitmap(String path, int dstHeight) {
        if (path == null || "".equals(path)) {
            return null;
        }
        if (!new File(path).exists()) {
            return null;
        }
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            // The first pass only reads bounds; a width or height of -1 means the file could not
            // be decoded, and the thrown exception goes to the catch, which returns null.
            if (options.mCancel || options.outWidth == -1 || options.outHeight == -1) {
                throw new Exception("Error! Image not loaded");
            }
            int sampleSize = 1;
            // a picture turned by a quarter turn (90 or 270 degrees) is sampled by its height,
            // any other by its width
            for (int side = orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270 ? options.outHeight : options.outWidth; side / 2 >= 640; side /= 2) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            options.inDither = false;
            options.inScaled = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap decodeFile = BitmapFactory.decodeFile(path, options);

            // Rotation follows decoding, so the sample size was chosen on the side that ends up as
            // the width; any other EXIF value, mirrored ones included, leaves the bitmap as
            // decoded.
            if (orientation != ExifInterface.ORIENTATION_ROTATE_270) {
                if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    decodeFile = rotateBitmap(decodeFile, 180);
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    decodeFile = rotateBitmap(decodeFile, 90);
                }
            } else {
                decodeFile = rotateBitmap(decodeFile, 270);
            }
            // Example: 750 by 1000 after rotation with dstHeight 0 gives 1000 × 640 / 750 = 853
            // with integer truncation, so the result is 640 by 853.
            if (decodeFile.getWidth() > 640) {
                if (dstHeight <= 0) {
                    dstHeight = (decodeFile.getHeight() * 640) / decodeFile.getWidth();
                }
                return scaleBitmap(decodeFile, dstHeight);
            }
            // A narrower bitmap with a requested height is stretched to 640 wide and that height,
            // which can enlarge it.
            if (dstHeight > 0) {
                return scaleBitmap(decodeFile, dstHeight);
            }
            return decodeFile;
        } catch (Throwable th) {
            // Catching Throwable also covers OutOfMemoryError; the gc call only asks the VM to
            // collect before null is returned.
            th.printStackTrace();
            if (th instanceof OutOfMemoryError) {
                System.gc();
            }
            return null;
        }
    }

    /**
     * Stretches to exactly 640 wide and height high without keeping the ratio. The source is recycled
     * when a new bitmap is made, and returned unchanged if memory runs out.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int height) {
        try {
            Matrix matrix = new Matrix();
            matrix.postScale(640.0f / bitmap.getWidth(), (float) height / bitmap.getHeight());
            Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // createBitmap can return the source itself when nothing changes; recycling it then
            // would destroy the result, so it is returned as is.
            if (bitmap == createBitmap) {
                return bitmap;
            }
            bitmap.recycle();
            return createBitmap;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return bitmap;
        }
    }


    /**
     * Returns the input unchanged for 0 degrees, a null bitmap or an out-of-memory failure;
     * otherwise the input is recycled and the rotated copy is returned, with width and height
     * swapped for 90 or 270.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        if (degrees != 0 && bitmap != null) {
            Matrix m = new Matrix();
            m.setRotate(degrees, (float) bitmap.getWidth() / 2, (float) bitmap.getHeight() / 2);
            try {
                Bitmap bmp2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
                if (bmp2 == bitmap) {
                    return bmp2;
                }
                bitmap.recycle();
                return bmp2;
            } catch (OutOfMemoryError ex) {
                ex.printStackTrace();
            }
        }
        return bitmap;
    }

}
