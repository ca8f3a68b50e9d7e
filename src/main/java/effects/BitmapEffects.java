package effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Colour effect applied to the cropped photo before the aging, cartoon and gender screens.
 */
public final class BitmapEffects {

    /**
     * Returns a new bitmap with saturation raised by a fifth and contrast by a tenth around mid-grey.
     */
    public static Bitmap applyEffect(Bitmap source) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(1.2f);
        float contrast = 1.1f;
        float offset = 128f * (1f - contrast);
        matrix.postConcat(new ColorMatrix(new float[]{
                contrast, 0, 0, 0, offset,
                0, contrast, 0, 0, offset,
                0, 0, contrast, 0, offset,
                0, 0, 0, 1, 0}));
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }
}
