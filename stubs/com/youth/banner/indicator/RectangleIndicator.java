// Stand-in for Youth Banner's RectangleIndicator: a row of small bars, one per page, with the
// current page's bar wider and opaque.
package com.youth.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class RectangleIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barWidth;
    private final float selectedWidth;
    private final float barHeight;
    private final float space;
    private int count;
    private int current;

    public RectangleIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        barWidth = 10 * density;
        selectedWidth = 20 * density;
        barHeight = 3 * density;
        space = 5 * density;
    }

    /**
     * Called by the Banner whenever the page count or the current page changes.
     */
    public void onPageChanged(int count, int current) {
        boolean resize = count != this.count;
        this.count = count;
        this.current = current;
        if (resize) {
            requestLayout();
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = count == 0 ? 0 : Math.round((count - 1) * (barWidth + space) + selectedWidth);
        setMeasuredDimension(width, Math.round(barHeight));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = 0;
        for (int i = 0; i < count; i++) {
            float width = i == current ? selectedWidth : barWidth;
            paint.setColor(i == current ? 0xFFFFFFFF : 0x88FFFFFF);
            canvas.drawRect(left, 0, left + width, barHeight, paint);
            left += width + space;
        }
    }
}
