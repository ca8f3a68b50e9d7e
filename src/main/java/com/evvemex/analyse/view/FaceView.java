/*
 * Overlays a face-landmark diagram on the image. onDraw draws, in order, every stage from 1 up to
 * the current step; each stage is a set of line segments between points of the FaceDetectResult,
 * with dots on those points. Nothing in this class advances step: StepTimerTask increments it
 * through setMStep and calls postInvalidate, so the diagram grows by one stage per tick. The
 * single Paint is shared by all stages and reconfigured before each draw, so its color and width
 * at any moment come from the last drawLinesAndPoints call.
 */
package com.evvemex.analyse.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.util.AppUtils;

import com.evvemex.analyse.bean.FaceDetectResult;

import java.util.Timer;

public class FaceView extends ImageView {

	/**
	 * Stroke width for the connecting lines, passed straight to Paint, which measures it in
	 * pixels.
	 */
	public float lineWidth = 1f;
	/**
	 * Stroke width used for drawPoints; with the round cap set in onDraw, each landmark appears as
	 * a dot this wide.
	 */
	public float circleWidth = AppUtils.dpToPx(3.5f);
	public float strokeWidth = AppUtils.dpToPx(0.1f);

	public int lineColor = Color.parseColor("#E5E5E5");
	public int pointColor = Color.WHITE;

	public long STEP_TIME = 300L;

	public Paint paint;

	/**
	 * Created here but never scheduled by this class; other code reaches it through getMTimer.
	 */
	public Timer timer;

	/**
	 * Bound to the main looper so that runnables posted from the Timer's background thread, as
	 * StepTimerTask does, run on the UI thread.
	 */
	public Handler handler;

	public OnDrawFinishListener onDrawFinishListener;

	public FaceDetectResult faceResult;

	/**
	 * Number of stages to show: 0 draws nothing, and any value above 10 draws the same as 10
	 * because drawStep ignores unknown stages.
	 */
	public int step;

	/**
	 * This two-argument constructor is the only one, and layout inflation uses it; anti-aliasing
	 * smooths the round dots and diagonal lines.
	 */
	public FaceView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		timer = new Timer();
		handler = new Handler(Looper.getMainLooper());
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The white color and strokeWidth set here are replaced by drawLinesAndPoints before any
		// landmark is drawn; they remain the paint's state only when faceResult is null.
		if (paint != null) {
			paint.setStyle(Paint.Style.STROKE);
		}
		if (paint != null) {
			paint.setColor(Color.WHITE);
		}
		if (paint != null) {
			paint.setStrokeWidth(strokeWidth);
		}
		if (faceResult != null) {
			if (paint != null) {
				// FILL with a ROUND cap makes drawPoints render filled circles instead of squares.
				paint.setStyle(Paint.Style.FILL);
			}
			if (paint != null) {
				paint.setStrokeCap(Paint.Cap.ROUND);
			}
			// Example: step 3 calls drawSteps(2), which draws stages 1 and 2, then drawStep(3).
			// Step 1 skips the recursion. Step 0 ends up calling drawStep(-1) and drawStep(0), and
			// neither matches a case.
			if (step == 1) {
				drawStep(canvas, step);
			} else {
				drawSteps(canvas, step - 1);
				drawStep(canvas, step);
			}
		}

	}

	// Draws every step from the first up to the given one.
	public final void drawSteps(Canvas canvas, int step) {
		// Recursion depth equals step and stops at 1 or below; lower stages draw first, so later
		// stages paint over them.
		if (step <= 1) {
			drawStep(canvas, step);
		} else {
			drawSteps(canvas, step - 1);
			drawStep(canvas, step);
		}
	}

	/**
	 * pts holds x,y pairs. drawLines reads them four floats at a time as separate segments, then
	 * drawPoints marks every pair with a pointColor dot. The lines go first so the dots sit on top
	 * of them.
	 */
	public final void drawLinesAndPoints(Canvas canvas, float[] pts) {
		if (paint != null) {
			paint.setColor(lineColor);
		}
		if (paint != null) {
			paint.setStrokeWidth(lineWidth);
		}
		if (canvas != null) {
			canvas.drawLines(pts, paint);
		}
		if (paint != null) {
			paint.setColor(pointColor);
		}
		if (paint != null) {
			paint.setStrokeWidth(circleWidth);
		}
		if (canvas != null) {
			canvas.drawPoints(pts, paint);
		}
	}

	/**
	 * Each case lists segment endpoints for drawLines. A point shared by two consecutive segments
	 * is written twice so the segments join into a path; for example, stage 1 runs eye 0 → eyebrow
	 * 0 → eyebrow 1 → eye 3. The stages read eye 0–3, eyebrow 0–1, contour 0–1, mouth 0–3 and nose
	 * 0–1, so faceResult must carry at least that many entries for each feature.
	 */
	public final void drawStep(Canvas canvas, int step) {
		float[] pts;
		switch (step) {
			case 1:
				pts = new float[12];
				pts[0] = faceResult.getEye().get(0).getX();
				pts[1] = faceResult.getEye().get(0).getY();
				pts[2] = faceResult.getEyebrow().get(0).getX();
				pts[3] = faceResult.getEyebrow().get(0).getY();
				pts[4] = faceResult.getEyebrow().get(0).getX();
				pts[5] = faceResult.getEyebrow().get(0).getY();
				pts[6] = faceResult.getEyebrow().get(1).getX();
				pts[7] = faceResult.getEyebrow().get(1).getY();
				pts[8] = faceResult.getEyebrow().get(1).getX();
				pts[9] = faceResult.getEyebrow().get(1).getY();
				pts[10] = faceResult.getEye().get(3).getX();
				pts[11] = faceResult.getEye().get(3).getY();
				drawLinesAndPoints(canvas, pts);
				break;
			case 2:
				pts = new float[12];
				pts[0] = faceResult.getEye().get(0).getX();
				pts[1] = faceResult.getEye().get(0).getY();
				pts[2] = faceResult.getContour().get(0).getX();
				pts[3] = faceResult.getContour().get(0).getY();
				pts[4] = faceResult.getContour().get(0).getX();
				pts[5] = faceResult.getContour().get(0).getY();
				pts[6] = faceResult.getContour().get(1).getX();
				pts[7] = faceResult.getContour().get(1).getY();
				pts[8] = faceResult.getContour().get(1).getX();
				pts[9] = faceResult.getContour().get(1).getY();
				pts[10] = faceResult.getEye().get(3).getX();
				pts[11] = faceResult.getEye().get(3).getY();
				drawLinesAndPoints(canvas, pts);
				break;
			case 3:
				pts = new float[16];
				pts[0] = faceResult.getContour().get(0).getX();
				pts[1] = faceResult.getContour().get(0).getY();
				pts[2] = faceResult.getMouth().get(0).getX();
				pts[3] = faceResult.getMouth().get(0).getY();
				pts[4] = faceResult.getMouth().get(0).getX();
				pts[5] = faceResult.getMouth().get(0).getY();
				pts[6] = faceResult.getMouth().get(3).getX();
				pts[7] = faceResult.getMouth().get(3).getY();
				pts[8] = faceResult.getMouth().get(3).getX();
				pts[9] = faceResult.getMouth().get(3).getY();
				pts[10] = faceResult.getMouth().get(2).getX();
				pts[11] = faceResult.getMouth().get(2).getY();
				pts[12] = faceResult.getMouth().get(2).getX();
				pts[13] = faceResult.getMouth().get(2).getY();
				pts[14] = faceResult.getContour().get(1).getX();
				pts[15] = faceResult.getContour().get(1).getY();
				drawLinesAndPoints(canvas, pts);
				break;
			case 4:
				pts = new float[8];
				pts[0] = faceResult.getMouth().get(0).getX();
				pts[1] = faceResult.getMouth().get(0).getY();
				pts[2] = faceResult.getMouth().get(1).getX();
				pts[3] = faceResult.getMouth().get(1).getY();
				pts[4] = faceResult.getMouth().get(1).getX();
				pts[5] = faceResult.getMouth().get(1).getY();
				pts[6] = faceResult.getMouth().get(2).getX();
				pts[7] = faceResult.getMouth().get(2).getY();
				drawLinesAndPoints(canvas, pts);
				break;
			// Two unconnected segments, mouth 0 to eye 1 and mouth 2 to eye 2, because no point
			// repeats between them.
			case 5:
				pts = new float[8];
				pts[0] = faceResult.getMouth().get(0).getX();
				pts[1] = faceResult.getMouth().get(0).getY();
				pts[2] = faceResult.getEye().get(1).getX();
				pts[3] = faceResult.getEye().get(1).getY();
				pts[4] = faceResult.getMouth().get(2).getX();
				pts[5] = faceResult.getMouth().get(2).getY();
				pts[6] = faceResult.getEye().get(2).getX();
				pts[7] = faceResult.getEye().get(2).getY();
				drawLinesAndPoints(canvas, pts);
				break;
			case 6:
				pts = new float[4];
				pts[0] = faceResult.getEye().get(2).getX();
				pts[1] = faceResult.getEye().get(2).getY();
				pts[2] = faceResult.getEyebrow().get(1).getX();
				pts[3] = faceResult.getEyebrow().get(1).getY();
				drawLinesAndPoints(canvas, pts);
				break;
			case 7:
				pts = new float[4];
				pts[0] = faceResult.getEye().get(1).getX();
				pts[1] = faceResult.getEye().get(1).getY();
				pts[2] = faceResult.getEyebrow().get(0).getX();
				pts[3] = faceResult.getEyebrow().get(0).getY();
				drawLinesAndPoints(canvas, pts);
				break;
			// Chain eye 0 → eye 1 → middle point → eye 2 → eye 3, where the middle point takes its
			// x from nose 0 and its y from eye 0.
			case 8:
				pts = new float[16];
				pts[0] = faceResult.getEye().get(0).getX();
				pts[1] = faceResult.getEye().get(0).getY();
				pts[2] = faceResult.getEye().get(1).getX();
				pts[3] = faceResult.getEye().get(1).getY();
				pts[4] = faceResult.getEye().get(1).getX();
				pts[5] = faceResult.getEye().get(1).getY();
				pts[6] = faceResult.getNose().get(0).getX();
				pts[7] = faceResult.getEye().get(0).getY();
				pts[8] = faceResult.getNose().get(0).getX();
				pts[9] = faceResult.getEye().get(0).getY();
				pts[10] = faceResult.getEye().get(2).getX();
				pts[11] = faceResult.getEye().get(2).getY();
				pts[12] = faceResult.getEye().get(2).getX();
				pts[13] = faceResult.getEye().get(2).getY();
				pts[14] = faceResult.getEye().get(3).getX();
				pts[15] = faceResult.getEye().get(3).getY();
				drawLinesAndPoints(canvas, pts);
				break;
			case 9:
				pts = new float[8];
				pts[0] = faceResult.getContour().get(0).getX();
				pts[1] = faceResult.getContour().get(0).getY();
				pts[2] = faceResult.getNose().get(1).getX();
				pts[3] = faceResult.getNose().get(1).getY();
				pts[4] = faceResult.getNose().get(1).getX();
				pts[5] = faceResult.getNose().get(1).getY();
				pts[6] = faceResult.getContour().get(1).getX();
				pts[7] = faceResult.getContour().get(1).getY();
				drawLinesAndPoints(canvas, pts);
				break;
			// Both segments start at nose 1 and fan out to eye 1 and eye 2.
			case 10:
				pts = new float[8];
				pts[0] = faceResult.getNose().get(1).getX();
				pts[1] = faceResult.getNose().get(1).getY();
				pts[2] = faceResult.getEye().get(1).getX();
				pts[3] = faceResult.getEye().get(1).getY();
				pts[4] = faceResult.getNose().get(1).getX();
				pts[5] = faceResult.getNose().get(1).getY();
				pts[6] = faceResult.getEye().get(2).getX();
				pts[7] = faceResult.getEye().get(2).getY();
				drawLinesAndPoints(canvas, pts);
				break;
		}
	}

	public float getMCircleWidth() {
		return circleWidth;
	}

	public FaceDetectResult getMFace() {
		return faceResult;
	}

	public Handler getMHandler() {
		return handler;
	}

	public int getMLineColor() {
		return lineColor;
	}

	public float getMLineWidth() {
		return lineWidth;
	}

	public OnDrawFinishListener getMOnDrawFinishListener() {
		return onDrawFinishListener;
	}

	public Paint getMPaint() {
		return paint;
	}

	public int getMPointColor() {
		return pointColor;
	}

	public int getMStep() {
		return step;
	}

	public long getMStepTime() {
		return STEP_TIME;
	}

	public float getMStrokeWidth() {
		return strokeWidth;
	}

	public Timer getMTimer() {
		return timer;
	}

	/**
	 * Does not trigger a redraw; the new landmarks appear at the next onDraw, limited to the
	 * current step.
	 */
	public void setMFace(FaceDetectResult faceResult) {
		this.faceResult = faceResult;
	}

	public void setMHandler(Handler handler) {
		this.handler = handler;
	}

	public void setMOnDrawFinishListener(OnDrawFinishListener onDrawFinishListener) {
		this.onDrawFinishListener = onDrawFinishListener;
	}

	public void setMPaint(Paint paint) {
		this.paint = paint;
	}

	/**
	 * StepTimerTask calls this from the Timer thread and follows it with postInvalidate.
	 */
	public void setMStep(int step) {
		this.step = step;
	}

	public void setMTimer(Timer timer) {
		this.timer = timer;
	}

	/**
	 * Declares no methods; StepTimerTask casts the registered listener to FaceDetectActivity to
	 * reach its counters.
	 */
	public interface OnDrawFinishListener {}

}
