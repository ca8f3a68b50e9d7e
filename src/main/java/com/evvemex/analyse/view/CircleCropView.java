package com.evvemex.analyse.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dims everything outside a centred circle, which marks the part of the photo to crop.
 */
public class CircleCropView extends View {

    private final Paint coverPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path coverPath = new Path();

    public CircleCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        coverPaint.setColor(0x99000000);
        ringPaint.setColor(Color.WHITE);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /**
     * The square around the circle, in this view's pixels. Its side is 3/4 of the shorter side of
     * the view.
     */
    public RectF getRectF() {
        float radius = Math.min(getWidth(), getHeight()) * 3 / 8f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        return new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF rect = getRectF();
        coverPath.reset();
        coverPath.setFillType(Path.FillType.EVEN_ODD);
        coverPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        coverPath.addOval(rect, Path.Direction.CW);
        canvas.drawPath(coverPath, coverPaint);
        canvas.drawOval(rect, ringPaint);
    }
}
