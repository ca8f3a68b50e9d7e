// Stand-in for Genius-Android's Blur: blurs a bitmap in place with three box-blur passes in each
// direction, which comes close to a Gaussian blur of the given radius.
package net.qiujuer.genius.graphics;

import android.graphics.Bitmap;

public final class Blur {

    /**
     * The bitmap must be mutable; it is changed and returned.
     */
    public static Bitmap a(Bitmap bitmap, int radius) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int boxRadius = Math.max(1, radius / 3);
        int[] pixels = new int[width * height];
        int[] buffer = new int[Math.max(width, height)];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int pass = 0; pass < 3; pass++) {
            for (int y = 0; y < height; y++) {
                boxBlur(pixels, y * width, 1, width, boxRadius, buffer);
            }
            for (int x = 0; x < width; x++) {
                boxBlur(pixels, x, width, height, boxRadius, buffer);
            }
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Averages each of count pixels (start, start + step, ...) with its neighbours within radius,
     * channel by channel; the edge pixels are repeated beyond the ends.
     */
    private static void boxBlur(int[] pixels, int start, int step, int count, int radius, int[] buffer) {
        for (int i = 0; i < count; i++) {
            buffer[i] = pixels[start + i * step];
        }
        int window = radius * 2 + 1;
        int a = 0;
        int r = 0;
        int g = 0;
        int b = 0;
        for (int i = -radius; i <= radius; i++) {
            int color = buffer[Math.max(0, Math.min(i, count - 1))];
            a += color >>> 24;
            r += (color >> 16) & 0xFF;
            g += (color >> 8) & 0xFF;
            b += color & 0xFF;
        }
        for (int i = 0; i < count; i++) {
            pixels[start + i * step] = (a / window) << 24 | (r / window) << 16 | (g / window) << 8 | (b / window);
            int out = buffer[Math.max(0, i - radius)];
            int in = buffer[Math.min(count - 1, i + radius + 1)];
            a += (in >>> 24) - (out >>> 24);
            r += ((in >> 16) & 0xFF) - ((out >> 16) & 0xFF);
            g += ((in >> 8) & 0xFF) - ((out >> 8) & 0xFF);
            b += (in & 0xFF) - (out & 0xFF);
        }
    }
}
