package com.evvemex.analyse.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a blurred copy of another view: the view is drawn small and stretched back with
 * filtering, which smooths away its detail.
 */
public class BlurringView extends View {
    private static final int DOWNSCALE = 12;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private View blurredView;

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlurredView(View view) {
        blurredView = view;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (blurredView == null || blurredView.getWidth() == 0 || blurredView.getHeight() == 0) {
            return;
        }
        int width = Math.max(1, blurredView.getWidth() / DOWNSCALE);
        int height = Math.max(1, blurredView.getHeight() / DOWNSCALE);
        Bitmap small = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas smallCanvas = new Canvas(small);
        smallCanvas.scale(1f / DOWNSCALE, 1f / DOWNSCALE);
        blurredView.draw(smallCanvas);
        canvas.drawBitmap(small, null, new Rect(0, 0, getWidth(), getHeight()), paint);
        small.recycle();
    }
}
