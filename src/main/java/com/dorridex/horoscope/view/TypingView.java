package com.dorridex.horoscope.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Three dots showing that the other side is typing: while started, the big dot moves one place
 * on every delay. width and height, when set, are the view's size in px.
 */
public class TypingView extends View {
    public boolean started;
    public int width;
    public int height;
    public int delayMilliseconds = 500;
    public int smallRadius = 6;
    public int bigRadius = 10;
    /**
     * Index of the big dot, 0 to 2.
     */
    public int current;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TypingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelayMilliseconds(int delayMilliseconds) {
        this.delayMilliseconds = delayMilliseconds;
    }

    public void setPaintColor(int color) {
        paint.setColor(color);
    }

    public void setSmallRadius(int smallRadius) {
        this.smallRadius = smallRadius;
    }

    public void setBigRadius(int bigRadius) {
        this.bigRadius = bigRadius;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (width > 0 && height > 0) {
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!started) {
            return;
        }
        float gap = bigRadius * 3f;
        float cx = getWidth() / 2f - gap;
        float cy = getHeight() / 2f;
        for (int i = 0; i < 3; i++) {
            canvas.drawCircle(cx + i * gap, cy, i == current ? bigRadius : smallRadius, paint);
        }
        current = (current + 1) % 3;
        postInvalidateDelayed(delayMilliseconds);
    }
}
