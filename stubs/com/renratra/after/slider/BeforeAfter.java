// Stand-in for the BeforeAfter slider view: a FrameLayout whose second child (the "before"
// picture) shows only left of a divider line over the first child (the "after" picture). The
// user drags the divider across.
package com.renratra.after.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class BeforeAfter extends FrameLayout {
    private final Paint linePaint = new Paint();
    private float divider = 0.5f;

    public BeforeAfter(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(0xFFFFFFFF);
        linePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (getChildCount() < 2 || child != getChildAt(1)) {
            return super.drawChild(canvas, child, drawingTime);
        }
        canvas.save();
        canvas.clipRect(0, 0, getWidth() * divider, getHeight());
        boolean more = super.drawChild(canvas, child, drawingTime);
        canvas.restore();
        return more;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (getChildCount() >= 2) {
            float x = getWidth() * divider;
            canvas.drawLine(x, 0, x, getHeight(), linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() > 0) {
            divider = Math.max(0f, Math.min(event.getX() / getWidth(), 1f));
            getParent().requestDisallowInterceptTouchEvent(true);
            invalidate();
        }
        return true;
    }
}
