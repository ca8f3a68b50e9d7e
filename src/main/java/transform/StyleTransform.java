package transform;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.support.v4.media.f_2;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Draws a photo in the style of the screen's "type" extra: 10 pencil sketch, 11 cute, any other
 * type a toon with flat colours and dark outlines. Plain bitmap filters, computed on the device.
 */
public final class StyleTransform extends BitmapTransformation {
    private final int styleType;

    public StyleTransform(Context context) {
        this.styleType = f_2.typeId(((Activity) context).getIntent().getStringExtra("type"));
    }

    @Override
    public final Bitmap transform(Bitmap toTransform, int outWidth, int outHeight) {
        if (styleType == 11) {
            return cute(toTransform);
        }
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        int[] pixels = new int[width * height];
        toTransform.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] edges = edges(pixels, width, height);
        for (int i = 0; i < pixels.length; i++) {
            if (styleType == 10) {
                // Dark strokes where the brightness changes, on white paper
                int value = 255 - edges[i];
                pixels[i] = 0xFF000000 | (value << 16) | (value << 8) | value;
            } else if (edges[i] > 80) {
                pixels[i] = 0xFF000000;
            } else {
                pixels[i] = 0xFF000000 | (level(pixels[i] >> 16) << 16) | (level(pixels[i] >> 8) << 8) | level(pixels[i]);
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Brighter, more saturated colours with a pink cast.
     */
    private static Bitmap cute(Bitmap source) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(1.3f);
        matrix.postConcat(new ColorMatrix(new float[]{
                1, 0, 0, 0, 30,
                0, 1, 0, 0, 15,
                0, 0, 1, 0, 25,
                0, 0, 0, 1, 0}));
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }

    /**
     * One channel cut to 6 levels, each drawn at the middle of its band.
     */
    private static int level(int channel) {
        return Math.min(255, (channel & 0xFF) / 43 * 43 + 21);
    }

    /**
     * Sobel gradient of the brightness, 0 to 255 per pixel; the border pixels get 0.
     */
    private static int[] edges(int[] pixels, int width, int height) {
        int[] gray = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            gray[i] = (((pixel >> 16) & 0xFF) * 299 + ((pixel >> 8) & 0xFF) * 587 + (pixel & 0xFF) * 114) / 1000;
        }
        int[] edges = new int[pixels.length];
        for (int y = 1; y < height - 1; y++) {
            for (int x = 1; x < width - 1; x++) {
                int i = y * width + x;
                int gx = gray[i - width + 1] + 2 * gray[i + 1] + gray[i + width + 1]
                        - gray[i - width - 1] - 2 * gray[i - 1] - gray[i + width - 1];
                int gy = gray[i + width - 1] + 2 * gray[i + width] + gray[i + width + 1]
                        - gray[i - width - 1] - 2 * gray[i - width] - gray[i - width + 1];
                edges[i] = Math.min(255, (int) Math.sqrt(gx * gx + gy * gy));
            }
        }
        return edges;
    }
}
