package surfaceview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * A surface view that draws through onDraw and asks for a new frame every FRAME_DELAY ms while it
 * is attached. displayMatrix maps the frame onto the view and is also the lock of the drawing
 * side.
 */
public abstract class BaseSurfaceView extends SurfaceView {
    private static final long FRAME_DELAY = 30L;

    public final Matrix displayMatrix = new Matrix();
    public final Matrix savedMatrix = new Matrix();

    private final Runnable frameTask = new Runnable() {
        @Override
        public void run() {
            synchronized (displayMatrix) {
                updateFrame();
            }
            postDelayed(this, FRAME_DELAY);
        }
    };

    public BaseSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /**
     * Draws the next frame; it ends by invalidating the view.
     */
    public abstract void updateFrame();

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(frameTask);
    }

    @Override
    public void onDetachedFromWindow() {
        removeCallbacks(frameTask);
        super.onDetachedFromWindow();
    }
}
