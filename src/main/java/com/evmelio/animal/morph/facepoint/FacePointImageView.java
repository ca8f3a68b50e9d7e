/*
 * Shows a photo and helps the user line up a face in three modes chosen by viewMode. In modes 0
 * and 1, updateMatrix fits the photo to the recorded layout bounds. Once face points exist, it
 * also turns and scales the photo so the two eye landmarks land on fixed guide circles. The user
 * then nudges the photo with damped drag, pinch and twist gestures (mode 0) or slides a dashed
 * mouth oval up and down (mode 1), while onDraw paints the guides into a bitmap-sized overlay
 * drawn with baseMatrix. In mode 2, onDraw traces face contours and points from contourAdjuster
 * over a pannable, zoomable image, and a tap selects the point under the finger. setImageBitmap
 * must supply the bitmap and onLayout the bounds before updateMatrix does anything, and viewMatrix
 * doubles as the lock shared by drawing, touch moves and bitmap replacement.
 */
package com.evmelio.animal.morph.facepoint;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.ImageView;

import app.animals.FaceIndexTable;

import face.shape.FaceInfo;
import face.shape.FaceShape;

import landmark.FaceContourAdjuster;
import landmark.FacePointCallback;

public class FacePointImageView extends ImageView {
    // 0: idle, 1: drag, 2: pinch, 10: pressed but not yet dragging
    public int touchMode;
    /**
     * Finger-pair angle in degrees, 0 to 360, taken when a mode 0 pinch began; each move measures
     * the twist against it.
     */
    public float startAngle;
    /**
     * Transparent ARGB_8888 layer the same size as the current bitmap, cleared and repainted with
     * the guides on every mode 0 or 1 draw; overlayCanvas draws into it.
     */
    public Bitmap overlayBitmap;
    public Canvas overlayCanvas;
    /**
     * Landmarks read by updateMatrix: points 39 and 40 give the eye midpoint and spacing, and
     * angle gives the rotation to undo.
     */
    public FaceInfo faceInfo;
    /**
     * Receives the same copy as faceInfo in setFaceInfo and is not read elsewhere in this class.
     */
    public FaceInfo originalFaceInfo;
    /**
     * The four bounds stay -1 until onLayout records them in mode 0, and updateMatrix does nothing
     * while any of them is negative. Only the differences right minus left and bottom minus top
     * are used.
     */
    public int layoutLeft;
    public int layoutRight;
    public int layoutTop;
    public int layoutBottom;
    public Bitmap sourceBitmap;
    /**
     * Inverse of viewMatrix as set by updateMatrix in modes 0 and 1; later gestures change
     * viewMatrix without refreshing it.
     */
    public Matrix inverseMatrix;
    /**
     * Chooses the branch in updateMatrix, onDraw and onTouchEvent: 0 moves the photo under the eye
     * circles, 1 moves the mouth oval, and 2 shows and picks contour points. Any other value draws
     * nothing extra and falls back to ImageView touch handling.
     */
    public int viewMode;
    public FaceContourAdjuster contourAdjuster;
    /**
     * Matrix applied to the image, and also the lock object shared by onDraw, touch moves and
     * setImageBitmap.
     */
    public Matrix viewMatrix;
    /**
     * Snapshot of viewMatrix at the start of a gesture; each move rebuilds viewMatrix from it, so
     * changes replace rather than compound.
     */
    public Matrix savedMatrix;
    /**
     * Plain center-fit matrix with no face alignment. The overlay is drawn with it, so the guides
     * keep their place while viewMatrix moves the photo.
     */
    public Matrix baseMatrix;
    public PointF touchStart;
    public PointF midPoint;
    /**
     * Finger spacing in pixels when the pinch began; each move divides the current spacing by it.
     * Its initial value is 1.
     */
    public float startDistance;
    /**
     * 1-based number of the point picked in mode 2, or -1 for none. onDraw skips it in the dot
     * loop and draws a red cross there instead.
     */
    public int selectedPointIndex;
    public Matrix touchInverseMatrix;
    /**
     * 10 while a single press may still be a tap, 1 once it has moved more than 10 px, 2 after a
     * second finger, 0 otherwise. Only 10 at ACTION_UP picks a point.
     */
    public int tapState;
    /**
     * Vertical shift of the mouth oval in overlay pixels; mode 1 moves keep it within ±12% of the
     * overlay height.
     */
    public float mouthOffset;
    /**
     * mouthOffset at press time; each move adds the scaled finger travel to this value, not to the
     * running offset.
     */
    public float startMouthOffset;

    public PointF markerPoint;
    public PointF anchorPoint;
    public PointF guidePoint;

    public FacePointImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchMode = 0;
        startAngle = 0;
        overlayBitmap = null;
        overlayCanvas = null;
        faceInfo = new FaceInfo();
        originalFaceInfo = new FaceInfo();
        layoutLeft = -1;
        this.layoutRight = -1;
        this.layoutTop = -1;
        this.layoutBottom = -1;
        sourceBitmap = null;
        inverseMatrix = new Matrix();
        viewMode = 0;
        contourAdjuster = null;
        viewMatrix = new Matrix();
        savedMatrix = new Matrix();
        baseMatrix = new Matrix();
        touchStart = new PointF();
        midPoint = new PointF();
        startDistance = 1;
        selectedPointIndex = -1;
        touchInverseMatrix = new Matrix();
        tapState = 0;
        mouthOffset = 0;
        startMouthOffset = 0;
        markerPoint = new PointF();
        anchorPoint = new PointF();
        guidePoint = new PointF();
    }

    /**
     * Strokes two circles of radius 3.2% of the overlay width, at 35% and 65% of the width and 40%
     * of the height. These centers are 30% of the width apart around the middle, which matches the
     * eye spacing and spot that updateMatrix maps landmarks 39 and 40 to. Example: a 1000 px wide
     * overlay gives circles at x 350 and 650 with radius 32.
     */
    public final void drawEyeCircles(int color, int alpha, boolean dashed) {
        if (overlayBitmap != null && !overlayBitmap.isRecycled()) {
            float radius = overlayBitmap.getWidth() * 0.032f;
            float eyeY = getEyeY();
            float leftEyeX = overlayBitmap.getWidth() * 0.35f;
            float rightEyeX = overlayBitmap.getWidth() * 0.65f;
            Paint paint = new Paint();
            paint.setFilterBitmap(true);
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2);
            paint.setColor(color);
            paint.setAlpha(alpha);
            if (dashed) { // Dashed Line
                DashPathEffect dash = new DashPathEffect(new float[]{5, 5}, 0);
                paint.setPathEffect(dash);
            }
            overlayCanvas.drawCircle(leftEyeX, eyeY, radius, paint);
            overlayCanvas.drawCircle(rightEyeX, eyeY, radius, paint);
        }
    }

    /**
     * Draws a dashed ellipse 26% of the overlay wide and 7% tall, centered horizontally with its
     * top at 63% of the height plus mouthOffset, and a line through its middle. Example: on a
     * 1000x1000 overlay with offset 0, the oval spans x 370 to 630 and y 630 to 700, with the line
     * at y 665.
     */
    public final void drawMouthGuide() {
        if (overlayBitmap != null && !overlayBitmap.isRecycled() && faceInfo != null) {
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(2.0f);
            paint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0.0f));
            float height = overlayBitmap.getHeight() * 0.07f;
            float width = overlayBitmap.getWidth() * 0.26f;
            RectF rectF = new RectF();
            rectF.left = (overlayBitmap.getWidth() / 2.0f) - (width / 2.0f);
            rectF.top = (overlayBitmap.getHeight() * 0.63f) + mouthOffset;
            rectF.right = rectF.left + width;
            rectF.bottom = height + rectF.top;
            overlayCanvas.drawOval(rectF, paint);
            overlayCanvas.drawLine(rectF.left, rectF.centerY(), rectF.right, rectF.centerY(), paint);
        }
    }

    /**
     * Angle of the vector from finger 1 to finger 0 in degrees, 0 to 360, with y pointing down.
     * acos of dx over the spacing gives 0 to 180; when dy is negative that value is returned,
     * otherwise it is mirrored to 360 minus it. Example: dx 0 and dy -10 give 90, while dx 0 and
     * dy 10 give 270. spacing must be the non-zero distance between the two fingers.
     */
    public final float getRotationAngle(MotionEvent motionEvent, float spacing) {
        float x = motionEvent.getX(0) - motionEvent.getX(1);
        float y = motionEvent.getY(0) - motionEvent.getY(1);
        float acos = (float) Math.acos(x / spacing);
        if (-y > 0.0f) {
            return (float) Math.toDegrees(acos);
        }
        return (float) Math.toDegrees(6.283185 - acos);
    }

    /**
     * Rebuilds the matrices from the bitmap, the layout bounds and viewMode, which throws away any
     * gesture changes to viewMatrix. It runs only when a live sourceBitmap exists and all four
     * bounds are set.
     */
    public final void updateMatrix() {
        if (this.sourceBitmap != null && !this.sourceBitmap.isRecycled() && this.layoutLeft >= 0 && this.layoutTop >= 0 && this.layoutRight >= 0 && this.layoutBottom >= 0) {
            float f;
            float width = (this.layoutRight - this.layoutLeft) / ((float) this.sourceBitmap.getWidth());
            float height = (this.layoutBottom - this.layoutTop) / ((float) this.sourceBitmap.getHeight());
            // f is the smaller ratio, so the whole bitmap fits. Example: a 1000x1000 bitmap in a
            // 1080x1920 layout gives 1.08 and 1.92, so f is 1.08.
            if (width > height) {
                f = height;
            } else {
                f = width;
            }
            switch (this.viewMode) {
                case 0:
                case 1:
                    // Without landmarks the photo is only centered and fitted, and baseMatrix
                    // becomes the same matrix.
                    if (this.faceInfo.points.size() == 0) {
                        this.viewMatrix.reset();
                        // Moves the bitmap center onto the layout center, then scales about that
                        // center. In the example above it translates by (40, 460) and then scales
                        // by 1.08 about (540, 960).
                        this.viewMatrix.postTranslate(((this.layoutRight - this.layoutLeft) / 2.0f) - (this.sourceBitmap.getWidth() / 2.0f), ((this.layoutBottom - this.layoutTop) / 2.0f) - (this.sourceBitmap.getHeight() / 2.0f));
                        this.viewMatrix.postScale(f, f, (this.layoutRight - this.layoutLeft) / 2.0f, (this.layoutBottom - this.layoutTop) / 2.0f);
                        this.viewMatrix.invert(this.inverseMatrix);
                        setImageMatrix(this.viewMatrix);
                        this.baseMatrix.set(this.viewMatrix);
                        return;
                    }
                    this.baseMatrix.reset();
                    this.baseMatrix.postTranslate(((this.layoutRight - this.layoutLeft) / 2.0f) - (this.sourceBitmap.getWidth() / 2.0f), ((this.layoutBottom - this.layoutTop) / 2.0f) - (this.sourceBitmap.getHeight() / 2.0f));
                    this.baseMatrix.postScale(f, f, (this.layoutRight - this.layoutLeft) / 2.0f, (this.layoutBottom - this.layoutTop) / 2.0f);
                    this.viewMatrix.reset();
                    // align the eye center with a fixed spot and normalize the eye distance
                    PointF landmark = this.faceInfo.midpoint(39, 40);
                    // The target is the midpoint between the two guide circles that drawEyeCircles
                    // places, at half the width and 40% of the height.
                    PointF pointF = new PointF(this.sourceBitmap.getWidth() / 2.0f, this.sourceBitmap.getHeight() * 0.4f);
                    this.viewMatrix.postTranslate(pointF.x - landmark.x, pointF.y - landmark.y);
                    this.viewMatrix.postRotate(-((float) this.faceInfo.angle), pointF.x, pointF.y);
                    // The scale makes the eye distance 30% of the bitmap width, which is the
                    // spacing of the guide circles. Example: eyes 150 px apart in a 1000 px wide
                    // bitmap give a scale of 2. These steps work in bitmap pixels;
                    // postConcat(baseMatrix) then places the result in view coordinates, where the
                    // guides are drawn.
                    width = (this.sourceBitmap.getWidth() * 0.3f) / ((float) this.faceInfo.distance(39, 40));
                    this.viewMatrix.postScale(width, width, pointF.x, pointF.y);
                    this.viewMatrix.postConcat(this.baseMatrix);
                    this.viewMatrix.invert(this.inverseMatrix);
                    setImageMatrix(this.viewMatrix);
                    return;
                case 2:
                    this.viewMatrix.reset();
                    this.viewMatrix.postTranslate(((this.layoutRight - this.layoutLeft) / 2.0f) - (this.sourceBitmap.getWidth() / 2.0f), ((this.layoutBottom - this.layoutTop) / 2.0f) - (this.sourceBitmap.getHeight() / 2.0f));
                    this.viewMatrix.postScale(f, f, (this.layoutRight - this.layoutLeft) / 2.0f, (this.layoutBottom - this.layoutTop) / 2.0f);
                    // Mode 2 starts fitted and unrotated, and savedMatrix is set to match so the
                    // first gesture begins from here. inverseMatrix and baseMatrix keep their
                    // earlier values.
                    this.savedMatrix.set(this.viewMatrix);
                    setImageMatrix(this.viewMatrix);
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Returns 40% of the overlay height, the same row updateMatrix moves the eye midpoint to, or 0
     * when there is no live overlay.
     */
    private float getEyeY() {
        if (this.overlayBitmap == null || this.overlayBitmap.isRecycled()) {
            return 0.0f;
        }
        return this.overlayBitmap.getHeight() * 0.4f;
    }

    public final float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.sqrt(Math.pow(x1 - x2, 2.0d) + Math.pow(y1 - y2, 2.0d));
    }

    public final float getSpacing(MotionEvent motionEvent) {
        float x = motionEvent.getX(0) - motionEvent.getX(1);
        float y = motionEvent.getY(0) - motionEvent.getY(1);
        return (float) Math.sqrt((y * y) + (x * x));
    }

    public final double pointDistance(PointF pointF, PointF pointF2) {
        return Math.sqrt(Math.pow(pointF.x - pointF2.x, 2.0d) + Math.pow(pointF.y - pointF2.y, 2.0d));
    }

    public final void computeMidPoint(PointF pointF, MotionEvent motionEvent) {
        pointF.set((motionEvent.getX(0) + motionEvent.getX(1)) / 2.0f, (motionEvent.getY(0) + motionEvent.getY(1)) / 2.0f);
    }

    /**
     * ImageView draws the photo with the image matrix first, then the mode-specific layer goes on
     * top.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        switch (this.viewMode) {
            case 0:
                int saveCount = canvas.save();
                // The viewMatrix lock keeps setImageBitmap from recycling or replacing the overlay
                // during this draw. The overlay is cleared and repainted each frame and drawn with
                // baseMatrix instead of the image matrix, so the circles stay fixed while the
                // photo moves.
                synchronized (viewMatrix) {
                    if (overlayBitmap != null) {
                        canvas.concat(baseMatrix);
                        overlayCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                        drawEyeCircles(Color.WHITE, 255, false);
                        canvas.drawBitmap(overlayBitmap, 0.0f, 0.0f, null);
                    }
                }
                canvas.restoreToCount(saveCount);
                break;
            case 1:
                saveCount = canvas.save();
                synchronized (viewMatrix) {
                    if (overlayBitmap != null) {
                        canvas.concat(baseMatrix);
                        overlayCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                        // Mode 1 dims the eye circles to dashed light gray and adds the mouth oval
                        // at the current mouthOffset.
                        drawEyeCircles(Color.LTGRAY, 190, true);
                        drawMouthGuide();
                        canvas.drawBitmap(overlayBitmap, 0.0f, 0.0f, null);
                    }
                }
                canvas.restoreToCount(saveCount);
                break;
            case 2:
                canvas.save();
                // Contours, dots and the cross are drawn in bitmap coordinates through viewMatrix,
                // so they follow pan and zoom and grow with it.
                canvas.concat(viewMatrix);
                FaceContourAdjuster adjuster = this.contourAdjuster;
                int selected = this.selectedPointIndex;
                int[] excludedIndices = FaceIndexTable.excludedIndices;
                Paint contourPaint = new Paint();
                contourPaint.setStrokeWidth(1.0f);
                contourPaint.setColor(Color.WHITE);
                contourPaint.setDither(true);
                contourPaint.setStyle(Paint.Style.STROKE);
                contourPaint.setStrokeJoin(Paint.Join.ROUND);
                contourPaint.setStrokeCap(Paint.Cap.ROUND);
                contourPaint.setPathEffect(new CornerPathEffect(8.0f));
                contourPaint.setAntiAlias(true);
                contourPaint.setAlpha(100);
                // Each list holds 1-based point numbers for getPath and ends by repeating its
                // first one or two numbers, so the traced outline passes its start point again.
                canvas.drawPath(adjuster.getPath(new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 1, 2}),
                        contourPaint);
                canvas.drawPath(adjuster.getPath(new int[]{24, 19, 20, 21, 22, 23, 24, 19}), contourPaint);
                canvas.drawPath(adjuster.getPath(new int[]{25, 26, 27, 28, 29, 30, 25, 26}), contourPaint);
                canvas.drawPath(adjuster.getPath(new int[]{31, 32, 33, 34, 35, 36, 37, 38, 31, 32}), contourPaint);
                canvas.drawPath(adjuster.getPath(new int[]{41, 42, 43, 44, 45, 46, 47, 48, 41, 42}), contourPaint);
                canvas.drawPath(adjuster.getPath(new int[]{49, 51, 52, 53, 54, 55, 50, 49, 51}), contourPaint);
                canvas.drawPath(adjuster.getPath(new int[]{56, 57, 58, 59, 60, 61, 62, 63, 64, 65, 56, 57}), contourPaint);
                canvas.drawPath(adjuster.getPath(new int[]{56, 66, 67, 68, 62, 69, 70, 71, 72, 73, 56, 66}), contourPaint);
                Paint pointFillPaint = new Paint();
                pointFillPaint.setStyle(Paint.Style.FILL);
                pointFillPaint.setColor(Color.WHITE);
                Paint pointBorderPaint = new Paint();
                pointBorderPaint.setStyle(Paint.Style.STROKE);
                pointBorderPaint.setColor(Color.BLACK);
                Paint minorPointPaint = new Paint();
                minorPointPaint.setStyle(Paint.Style.FILL);
                minorPointPaint.setColor(Color.LTGRAY);
                // Point numbers are 1-based, while i indexes eyeMarkers from 0. excludedIndices
                // must hold at least 47 entries.
                for (int i = 0; i < adjuster.points.size(); i++) {
                    boolean excluded = false;
                    for (int j = 0; j < 47; j++) {
                        if (excludedIndices[j] == i + 1) {
                            excluded = true;
                            break;
                        }
                    }
                    if (!excluded) {
                        int pointNumber = i + 1;
                        if (pointNumber != selected) {
                            PointF point = adjuster.pointAt(pointNumber);
                            // An eyeMarkers entry of 0 gets a white dot with a black ring; any
                            // other value gets a small gray dot.
                            if (FaceShape.eyeMarkers[i] == 0) {
                                canvas.drawCircle(point.x, point.y, 3.0f, pointBorderPaint);
                                canvas.drawCircle(point.x, point.y, 2.0f, pointFillPaint);
                            } else {
                                canvas.drawCircle(point.x, point.y, 1.0f, minorPointPaint);
                            }
                        }
                    }
                }
                // the selected point is drawn as a red cross
                if (selected > 0) {
                    PointF point = adjuster.pointAt(selected);
                    Paint crossPaint = new Paint();
                    crossPaint.setStyle(Paint.Style.FILL);
                    crossPaint.setColor(Color.RED);
                    crossPaint.setStrokeWidth(1.3f);
                    crossPaint.setAntiAlias(true);
                    canvas.drawLine(point.x - 3.0f, point.y, point.x + 3.0f, point.y, crossPaint);
                    canvas.drawLine(point.x, point.y - 3.0f, point.x, point.y + 3.0f, crossPaint);
                }
                canvas.restore();
                break;
        }
    }

    /**
     * Bounds are recorded only in mode 0 and only when they change; other modes keep the earlier
     * bounds for updateMatrix.
     */
    @Override
    public final void onLayout(boolean changed, int left, int top, int right,
            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (this.viewMode == 0 && changed) {
            this.layoutLeft = left;
            this.layoutTop = top;
            this.layoutRight = right;
            this.layoutBottom = bottom;
            updateMatrix();
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float f;
        switch (this.viewMode) {
            case 0:
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        // 10 marks a press that has not moved yet. The first move beyond 10 px
                        // turns it into a drag and resets touchStart there, so the photo does not
                        // jump by those 10 px.
                        this.touchMode = 10;
                        this.touchStart.set(event.getX(), event.getY());
                        this.savedMatrix.set(this.viewMatrix);
                        break;

                    case MotionEvent.ACTION_UP:
                        this.touchMode = 0;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        synchronized (this.viewMatrix) {
                            if (this.touchMode == 10) {
                                if (distance(this.touchStart.x, this.touchStart.y, event.getX(), event.getY()) > 10.0f) {
                                    this.touchMode = 1;
                                    this.touchStart.set(event.getX(), event.getY());
                                    this.savedMatrix.set(this.viewMatrix);
                                }
                            } else if (this.touchMode == 1) {
                                this.viewMatrix.set(this.savedMatrix);
                                // The drag moves the photo at 40% of finger travel, so a 100 px
                                // drag shifts it 40 px.
                                this.viewMatrix.postTranslate((event.getX() - this.touchStart.x) * 0.4f, (event.getY() - this.touchStart.y) * 0.4f);
                            } else if (this.touchMode == 2) {
                                f = getSpacing(event);
                                if (f > 1.0f) {
                                    // Zoom is damped by half: spacing growing from 200 to 300 px,
                                    // a ratio of 1.5, scales by 1.25.
                                    float scale = (((f / this.startDistance) - 1.0f) * 0.5f) + 1.0f;
                                    this.viewMatrix.set(this.savedMatrix);
                                    this.viewMatrix.postScale(scale, scale, this.midPoint.x, this.midPoint.y);
                                    // Twist is the change in finger angle, wrapped into -180..180
                                    // so that crossing 0/360 does not spin the photo, then damped
                                    // to a quarter. Example: a start of 350 and a current angle of
                                    // 10 give 340, which wraps to -20 and is applied as -5
                                    // degrees.
                                    float rotation = this.startAngle - getRotationAngle(event, f);
                                    if (rotation > 180.0f) {
                                        rotation -= 360.0f;
                                    } else if (rotation < -180.0f) {
                                        rotation += 360.0f;
                                    }
                                    rotation *= 0.25f;
                                    this.viewMatrix.postRotate(rotation, this.midPoint.x, this.midPoint.y);
                                }
                            }
                        }
                        break;

                    case MotionEvent.ACTION_POINTER_DOWN:
                        this.startDistance = getSpacing(event);
                        // A pinch starts only when the fingers are more than 10 px apart. This
                        // keeps the later division by startDistance away from tiny values. A
                        // further finger starts it again from the current matrix.
                        if (this.startDistance > 10.0f) {
                            this.savedMatrix.set(this.viewMatrix);
                            computeMidPoint(this.midPoint, event);
                            this.touchMode = 2;
                            this.startAngle = getRotationAngle(event, getSpacing(event));
                        }
                        break;

                    case MotionEvent.ACTION_POINTER_UP:
                        // Lifting any finger ends the gesture; the remaining finger does not drag
                        // until a new press.
                        this.touchMode = 0;
                        break;

                    default:
                        break;
                }
                // The matrix is applied after every event, whether or not it changed.
                setImageMatrix(this.viewMatrix);
                return true;

            case 1:
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        // A press starts a vertical drag of the mouth oval; horizontal motion is
                        // ignored.
                        this.touchMode = 1;
                        this.touchStart.set(event.getX(), event.getY());
                        this.startMouthOffset = this.mouthOffset;
                        break;

                    case MotionEvent.ACTION_UP:
                        this.touchMode = 0;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        synchronized (this.viewMatrix) {
                            if (this.touchMode == 1) {
                                f = event.getY();
                                // The new offset is the press-time offset plus 40% of the vertical
                                // travel, clamped to ±12% of the overlay height. Example: with
                                // height 1000 and a start of 0, a 400 px drag down gives 160,
                                // clamped to 120.
                                mouthOffset = ((f - this.touchStart.y) * 0.4f) + this.startMouthOffset;
                                if (this.mouthOffset > overlayBitmap.getHeight() * 0.12f) {
                                    mouthOffset = overlayBitmap.getHeight() * 0.12f;
                                }
                                if (this.mouthOffset < (-overlayBitmap.getHeight() * 0.12f)) {
                                    mouthOffset = -overlayBitmap.getHeight() * 0.12f;
                                }
                            }
                        }
                        break;

                    case MotionEvent.ACTION_POINTER_DOWN:
                        // A second finger stops the oval drag.
                        this.touchMode = 0;
                        break;

                    case MotionEvent.ACTION_POINTER_UP:
                        this.touchMode = 0;
                        break;

                    default:
                        break;
                }
                // A redraw is requested because the oval is painted in onDraw, not moved by the
                // image matrix.
                invalidate();
                return true;

            case 2:
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        // A press starts a one-to-one pan and marks a possible tap.
                        this.touchMode = 1;
                        this.savedMatrix.set(this.viewMatrix);
                        this.touchStart.set(event.getX(), event.getY());
                        this.tapState = 10;
                        break;

                    case MotionEvent.ACTION_UP:
                        this.touchMode = 0;
                        // a tap without dragging selects the face point under the finger
                        if (this.tapState == 10) {
                            float ox;
                            float oy;
                            int index;
                            float[] matrixValues;
                            float hitRadius;
                            matrixValues = new float[9];
                            this.viewMatrix.getValues(matrixValues);
                            // The touch is mapped back through the inverse into bitmap pixels,
                            // where the face points live.
                            this.viewMatrix.invert(this.touchInverseMatrix);
                            float[] touch = new float[]{event.getX(), event.getY()};
                            this.touchInverseMatrix.mapPoints(touch);
                            FaceContourAdjuster faceContourAdjuster = this.contourAdjuster;
                            Context context = getContext();
                            ox = touch[0];
                            oy = touch[1];
                            index = -1;
                            // f is the average of viewMatrix's x and y scale entries and serves as
                            // the zoom factor.
                            f = (matrixValues[0] + matrixValues[4]) / 2.0f;
                            int[] excludedIndices = FaceIndexTable.excludedIndices;
                            Rect rect = new Rect();
                            // The hit radius starts at 12 dp in pixels, is divided by 0.55 times
                            // the zoom when that product exceeds 1, and never drops below 1.
                            // Example: at density 3 it is 36, and at zoom 2 it becomes 36 / 1.1 ≈
                            // 32.7 bitmap pixels.
                            hitRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
                            float scaled = 0.55f * f;
                            if (scaled > 1.0f) {
                                hitRadius /= scaled;
                            }
                            if (hitRadius < 1) {
                                hitRadius = 1;
                            }
                            // Points are tested in number order against a square twice the radius
                            // wide, and the first hit wins even if a later point is nearer.
                            // Numbers listed in excludedIndices cannot be picked.
                            for (int i = 0; i < faceContourAdjuster.points.size(); i++) {
                                int i2 = 1;
                                int j = 0;
                                while (j < 47) {
                                    if (excludedIndices[j] == i + 1) {
                                        i2 = 0;
                                        break;
                                    }
                                    j++;
                                }
                                if (i2 != 0) {
                                    i2 = i + 1;
                                    PointF point = faceContourAdjuster.pointAt(i2);
                                    float px = point.x;
                                    float py = point.y;
                                    rect.set((int) (px - hitRadius), (int) (py - hitRadius), (int) (px + hitRadius), (int) (py + hitRadius));
                                    if (rect.contains((int) ox, (int) oy)) {
                                        // The adjuster learns of the pick through anchor and
                                        // selectedIndex before validate; a miss instead sets
                                        // anchor to (-1, -1) and selectedIndex to -1.
                                        faceContourAdjuster.anchor.set(point.x, point.y);
                                        faceContourAdjuster.selectedIndex = i2;
                                        faceContourAdjuster.validate();
                                        index = i2;
                                        break;
                                    }
                                }
                            }
                            if (index == -1) {
                                faceContourAdjuster.anchor.set(-1.0f, -1.0f);
                                faceContourAdjuster.selectedIndex = -1;
                                faceContourAdjuster.validate();
                            }
                            // Only a change of selection requests a redraw.
                            if (index != this.selectedPointIndex) {
                                invalidate();
                            }
                            this.selectedPointIndex = index;
                        }
                        this.tapState = 0;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        synchronized (this.viewMatrix) {
                            if (touchMode == 1) {
                                this.viewMatrix.set(this.savedMatrix);
                                // Mode 2 pans one to one and zooms by the plain spacing ratio,
                                // with none of mode 0's damping and no rotation.
                                this.viewMatrix.postTranslate(event.getX() - this.touchStart.x, event.getY() - this.touchStart.y);
                            } else if (touchMode == 2) {
                                f = getSpacing(event);
                                if (f > 1.0f) {
                                    float scale = f / this.startDistance;
                                    this.viewMatrix.set(this.savedMatrix);
                                    this.viewMatrix.postScale(scale, scale, this.midPoint.x, this.midPoint.y);
                                }
                            }
                        }
                        // Moving more than 10 px from the press makes the touch a drag, so lifting
                        // the finger will not pick a point.
                        if (this.tapState == 10) {
                            if (distance(this.touchStart.x, this.touchStart.y, event.getX(), event.getY()) > 10.0f) {
                                this.tapState = 1;
                            }
                        }
                        break;

                    case MotionEvent.ACTION_POINTER_DOWN:
                        this.startDistance = getSpacing(event);
                        // A pinch starts only above 10 px spacing, but any second finger cancels
                        // the tap.
                        if (this.startDistance > 10.0f) {
                            this.savedMatrix.set(this.viewMatrix);
                            computeMidPoint(this.midPoint, event);
                            this.touchMode = 2;
                        }
                        this.tapState = 2;
                        break;

                    case MotionEvent.ACTION_POINTER_UP:
                        // Clearing tapState here means lifting the last finger after a pinch picks
                        // nothing.
                        this.touchMode = 0;
                        this.tapState = 0;
                        break;

                    default:
                        break;
                }
                setImageMatrix(this.viewMatrix);
                return true;

            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Copies the landmarks into both faceInfo and originalFaceInfo through assignFrom, then
     * re-aligns the photo through updateMatrix.
     */
    public void setFaceInfo(FaceInfo faceInfo) {
        this.faceInfo.assignFrom(faceInfo);
        this.originalFaceInfo.assignFrom(faceInfo);
        updateMatrix();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        synchronized (this.viewMatrix) {
            if (this.overlayBitmap != null) {
                if (!this.overlayBitmap.isRecycled()) {
                    this.overlayBitmap.recycle();
                }
                this.overlayBitmap = null;
            }
            if (bitmap != null) {
                this.sourceBitmap = bitmap;
                this.overlayBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                this.overlayCanvas = new Canvas(this.overlayBitmap);
            }
        }
        updateMatrix();
    }

    public int getCurrentViewMode() {
        return this.viewMode;
    }

    public void setCallbackFacePointHit(FacePointCallback facePointCallback) {

    }
}
