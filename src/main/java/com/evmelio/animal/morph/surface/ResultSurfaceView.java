/*
 * Shows a face image turning into an animal face as a looping animation, drawn into an offscreen
 * frame bitmap. setMorphInfoBase must come first: it builds the frame bitmap, its canvas and the
 * base paint, and setMorphInfoAnimal then reads the base points to build a MorphTransform and
 * starts the animation. Each updateFrame call draws one frame into that bitmap from the elapsed
 * time and calls invalidate, and onDraw copies the bitmap to the screen through displayMatrix,
 * which fitBaseToView sets. Progress runs from 0 to 1 over morphDuration, is held for
 * holdDuration, then runs back to 0 and repeats, until a touch freezes it.
 */
package com.evmelio.animal.morph.surface;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dorridex.faceart.R;
import com.dorridex.horoscope.ui.faceart.FaceAnimalActivity;

import app.morph.ImageMorph;
import surfaceview.BaseSurfaceView;
import surfaceview.ResultCallback;
import face.shape.FaceInfo;
import face.shape.FaceShape;

import java.util.Objects;

public class ResultSurfaceView extends BaseSurfaceView {
	// How long a finished frame is held before the animation turns around
	public long holdDuration = 1000L;
	public Bitmap bitmap = null;
	public ResultCallback callback = null;
	public Canvas frameCanvas = null;
	/**
	 * 0 shows the still base image and 1 runs the morph; for any other value updateFrame draws
	 * nothing new.
	 */
	public int state = 0;
	/**
	 * 0 cross-fades two meshes; 1 and 2 also align the animal with MorphTransform, 1 additionally
	 * draws through the inverse of the partial alignment, and 2 changes what drawFrame shows at
	 * the end of a pass.
	 */
	public int morphType = 1;
	public MorphTransform transform = null;
	/**
	 * True while progress runs from 1 back to 0; holdAt flips it at each end.
	 */
	public boolean reverse = false;
	public boolean holding = false;
	public Matrix inverseMatrix = new Matrix();
	public ImageMorph animalInfo = null;
	public ImageMorph baseInfo = null;
	public double morphDuration = 1900.0D;
	public Paint animalPaint = null;
	public Paint basePaint = null;
	public Paint bitmapPaint = null;
	public boolean touched = false;
	/**
	 * Current morph factor, 0 at the base face and 1 at the animal, kept across frames so that a
	 * hold can redraw it.
	 */
	public double progress = 0.0D;
	/**
	 * holdStart and startTime are wall-clock milliseconds from System.currentTimeMillis.
	 */
	public long holdStart = 0L;
	public long startTime = 0L;

	public ResultSurfaceView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	private void setDrawState(int state)
	{
		this.state = state;
		if (state != 1) {
			return;
		}

		// Entering state 1 restarts the timing and clears touched, so an earlier touch no longer
		// freezes the new animation.
		touched = false;

		startTime = System.currentTimeMillis();
	}

	@Override
	public final void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		// Uses the same lock as the setters, so the frame bitmap is not recycled or replaced in
		// the middle of a draw.
		synchronized (displayMatrix)
		{
			canvas.drawColor(0, PorterDuff.Mode.CLEAR);

			Bitmap current = this.bitmap;
			if ((current != null) && (!current.isRecycled()))
			{
				canvas.save();

				canvas.concat(displayMatrix);

				canvas.drawBitmap(this.bitmap, 0.0F, 0.0F, null);

				canvas.restore();
			}
		}
	}

	public void setMorphInfoAnimal(ImageMorph info)
	{
		synchronized (displayMatrix)
		{
			animalInfo = info;
			// Reads baseInfo, so setMorphInfoBase must have run first or this throws a
			// NullPointerException.
			transform = new MorphTransform(baseInfo.originalPoints, animalInfo.originalPoints);
			animalPaint = new Paint();
			// drawVertices later samples this shader, using the texture coordinates passed in that
			// call.
			animalPaint.setShader(new BitmapShader(animalInfo.bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
			progress = 0.0D;
			setDrawState(1);
			touched = false;
		}
	}

	public void setMorphInfoBase(ImageMorph info)
	{
		synchronized (displayMatrix)
		{
			baseInfo = info;
			// The old frame bitmap is recycled before a new one, sized to the new base image,
			// replaces it.
			if (bitmap != null)
			{
				if (!bitmap.isRecycled()) {
					bitmap.recycle();
				}
				bitmap = null;
			}
			bitmap = Bitmap.createBitmap(baseInfo.bitmap.getWidth(), baseInfo.bitmap.getHeight(), Bitmap.Config.ARGB_8888);
			frameCanvas = new Canvas(bitmap);
			basePaint = new Paint();
			basePaint.setShader(new BitmapShader(baseInfo.bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
			setDrawState(0);
			bitmapPaint = new Paint();
			bitmapPaint.setFilterBitmap(true);
			bitmapPaint.setDither(true);
			// Returns early while the view has no size yet.
			fitBaseToView();
		}
	}

	public void setMorphType(int morphType)
	{
		synchronized (displayMatrix)
		{
			this.morphType = morphType;
		}
	}

	public void setCallback(ResultCallback callback)
	{
		this.callback = callback;
	}

	// Centers the base image in the view and scales it to fit
	public final void fitBaseToView()
	{
		if ((getWidth() == 0) || (getHeight() == 0) || (baseInfo == null) || (baseInfo.bitmap == null)) {
			return;
		}
		displayMatrix.reset();
		// For a 1080x1920 view and a 540x960 image, this translates by (270, 480) to center the
		// image and then scales by min(2, 2) = 2 about the view center.
		displayMatrix.postTranslate(getWidth() / 2 - baseInfo.bitmap.getWidth() / 2, getHeight() / 2 - baseInfo.bitmap.getHeight() / 2);
		float f = Math.min((float) getWidth() / baseInfo.bitmap.getWidth(), (float) getHeight() / baseInfo.bitmap.getHeight());
		displayMatrix.postScale(f, f, getWidth() / 2, getHeight() / 2);
		// The inverse maps view coordinates back to image pixels, and savedMatrix keeps a copy of
		// the fitted matrix.
		displayMatrix.invert(inverseMatrix);
		savedMatrix.set(displayMatrix);
	}

	public final void updateFrame()
	{
		if ((baseInfo == null) || (baseInfo.bitmap == null) || (bitmap == null) || (bitmap.isRecycled())) {
			return;
		}

		frame:
		{
			if (this.state == 0)
			{
				frameCanvas.drawBitmap(baseInfo.bitmap, 0.0F, 0.0F, bitmapPaint);
				break frame;
			}
			if (this.state != 1) {
				break frame;
			}

			// Types 1 and 2 take this branch, and type 0 takes the mesh-only branch below.
			if (this.morphType != 0)
			{
				// Once touched is set, the frame stops advancing until setDrawState(1) clears it.
				if ((this.animalInfo == null) || (this.animalInfo.bitmap == null) || (this.transform == null) || (this.touched)) {
					break frame;
				}

				if (this.holding) {
					// During a hold the end frame is redrawn until holdDuration has passed; after
					// that a new pass starts timing from now.
					if (System.currentTimeMillis() - this.holdStart <= this.holdDuration) {
						drawFrame(this.frameCanvas, this.progress);
						break frame;
					}
					this.holding = false;
					this.holdStart = 0L;
					this.startTime = System.currentTimeMillis();
				}

				// When reverse is false, && stops before the assignment. On a reverse pass 950 ms
				// in, progress is 1 - 950/1900 = 0.5, and at 0 or below the pass ends with a hold
				// at 0.
				if (this.reverse && (this.progress = 1.0D - (System.currentTimeMillis() - this.startTime) / this.morphDuration) <= 0.0D)
				{
					holdAt(0.0D);
					break frame;
				}

				// A reverse pass keeps the progress worked out just above, running from 1 to 0.
				double d = this.reverse ? this.progress : (System.currentTimeMillis() - this.startTime) / this.morphDuration;
				this.progress = d;

				// A forward pass ends once d reaches 1, after 1900 ms; holdAt then shows the end
				// frame and flips direction.
				if (!this.reverse && d >= 1.0D) {
					holdAt(1.0D);
					break frame;
				}

				Matrix targetMatrix = new Matrix();
				Matrix currentMatrix = new Matrix();
				Matrix inverseCurrent = new Matrix();

				// targetMatrix is the full alignment of the animal onto the base face, and
				// currentMatrix is the part of it reached at d; at d = 0, applyTo gives the
				// identity.
				this.transform.applyTo(targetMatrix, 1.0D);

				this.transform.applyTo(currentMatrix, d);

				currentMatrix.invert(inverseCurrent);

				this.frameCanvas.drawColor(Color.BLACK);

				this.frameCanvas.save();

				// Type 1 draws both meshes through the inverse of the partial alignment, while
				// type 2 draws them in base image coordinates.
				if (this.morphType == 1) {
					this.frameCanvas.concat(inverseCurrent);
				}

				// Mesh positions come from transformVertices with the full alignment and d, and
				// baseInfo.vertices are the texture coordinates into the base bitmap.
				float[] baseVertices = this.baseInfo.transformVertices(
						this.animalInfo, targetMatrix, d);

				this.frameCanvas.drawVertices(Canvas.VertexMode.TRIANGLES,
						baseVertices.length, baseVertices, 0,
						this.baseInfo.vertices, 0, null, 0, null, 0, 0,
						this.basePaint);

				ImageMorph animal = this.animalInfo;
				ImageMorph base = this.baseInfo;
				double d1 = 1.0D - d;

				Objects.requireNonNull(animal);
				Matrix inverseTarget = new Matrix();
				targetMatrix.invert(inverseTarget);

				float[] animalVertices = animal.vertices;
				float[] morphed;

				if ((animalVertices != null) && (animal.originalPoints != null))
				{
					FaceShape baseShape = base.originalPoints;
					morphed = animalVertices.clone();
					// Animal feature points are flattened into x,y pairs and moved into base image
					// space by targetMatrix.
					float[] animalPoints = new float[animal.originalPoints.points.size() * 2];

					for (int i = 0; i < animal.originalPoints.points.size(); i++) {
						PointF animalPoint = animal.originalPoints.points.get(i);
						animalPoints[i * 2] = animalPoint.x;
						animalPoints[i * 2 + 1] = animalPoint.y;
					}
					targetMatrix.mapPoints(animalPoints);
					float[] movedPoint = new float[2];

					// Move each animal feature point back toward the base face, then into animal image space
					for (int i = 0; i < baseShape.points.size(); i++) {
						// The base point comes from pointAt(i + 1), while the animal point and the
						// vertex group use index i. The animal needs at least as many points and
						// vertex groups as the base has points, or the indexing throws.
						PointF basePoint = baseShape.pointAt(i + 1);

						float x = animalPoints[i * 2];
						float y = animalPoints[i * 2 + 1];

						// At d = 0.25, d1 = 0.75, so the point sits three quarters of the way from
						// the aligned animal point to the base point; at d = 1 it is the aligned
						// animal point.
						movedPoint[0] = x + (float) ((basePoint.x - x) * d1);
						movedPoint[1] = y + (float) ((basePoint.y - y) * d1);

						// The inverse target puts the point in animal image space, and the later
						// concat of targetMatrix maps it back when drawing.
						inverseTarget.mapPoints(movedPoint);

						ImageMorph.VertexGroup group = animal.vertexGroups.get(i);
						// Every mesh vertex in the point's group moves to the same spot; vertices
						// that belong to no group keep their cloned position.
						for (int k = 0; k < group.indices.size(); k++) {
							int index = group.indices.get(k) * 2;
							morphed[index] = movedPoint[0];
							morphed[index + 1] = movedPoint[1];
						}
					}
				}
				else
				{
					morphed = null;
				}

				// The animal fades in between d = 0.05 and 0.95; at d = 0.5 this gives 0.45 / 0.9
				// × 255 = 127 after truncation.
				int alpha = (int) ((d - 0.05D) / 0.8999999999999999D * 255.0D);
				if (alpha > 255)
					alpha = 255;
				if (alpha < 0)
					alpha = 0;

				this.frameCanvas.concat(targetMatrix);

				this.animalPaint.setAlpha(alpha);
				// Without the animal's mesh only the warped base face is drawn.
				if (morphed != null)
					this.frameCanvas.drawVertices(Canvas.VertexMode.TRIANGLES,
							morphed.length,
							morphed, 0,
							this.animalInfo.vertices, 0, null, 0, null, 0, 0,
							this.animalPaint);

				// Pairs with the save before the base mesh, undoing both concats.
				this.frameCanvas.restore();
			}
			else
			{
				if ((this.animalInfo == null) || (this.animalInfo.bitmap == null) || (this.touched)) {
					break frame;
				}

				// Same hold and direction logic as in the aligned branch.
				if (this.holding) {
					if (System.currentTimeMillis() - this.holdStart <= this.holdDuration) {
						drawFrame(this.frameCanvas, this.progress);
						break frame;
					}
					this.holding = false;
					this.holdStart = 0L;
					this.startTime = System.currentTimeMillis();
				}

				if (this.reverse && (this.progress = 1.0D - (System.currentTimeMillis() - this.startTime) / this.morphDuration) <= 0.0D)
				{
					holdAt(0.0D);
					break frame;
				}

				// A reverse pass keeps the progress worked out just above, running from 1 to 0.
				double d = this.reverse ? this.progress : (System.currentTimeMillis() - this.startTime) / this.morphDuration;
				this.progress = d;

				if (!this.reverse && d >= 1.0D) {
					holdAt(1.0D);
					break frame;
				}

				ImageMorph base = this.baseInfo;
				ImageMorph animal = this.animalInfo;

				// Base mesh moved toward the animal by d and textured from the base bitmap.
				float[] baseVertices = base.translateVertices(animal, d);

				this.frameCanvas.drawVertices(Canvas.VertexMode.TRIANGLES,
						baseVertices.length, baseVertices, 0,
						base.vertices, 0, null, 0, null, 0, 0,
						this.basePaint);

				// Fade the animal in on top once the morph has started
				if (d > 0.05D) {
					// The animal mesh gets the complementary factor, for example 0.3 when d is
					// 0.7.
					float[] animalVertices = animal.translateVertices(base, 1.0D - d);

					// This branch only runs for d > 0.05, so alpha is never negative and only the
					// upper clamp is needed.
					int alpha = (int) ((d - 0.05D) / 0.8999999999999999D * 255.0D);

					this.animalPaint.setAlpha(alpha > 255 ? 255 : alpha);

					this.frameCanvas.drawVertices(Canvas.VertexMode.TRIANGLES, animalVertices.length, animalVertices, 0, animal.vertices, 0, null, 0, null, 0, 0, this.animalPaint);
				}
			}
		}

		// Runs even when nothing new was drawn, so onDraw repaints the current frame bitmap.
		invalidate();
	}

	/**
	 * Draws the still end frames used during holds. Types 0 and 1 show the plain animal bitmap at
	 * ratio 1 or more and the base bitmap otherwise; type 2 at ratio 1 shows the fully aligned
	 * base mesh with the animal bitmap placed over it.
	 */
	public final void drawFrame(Canvas canvas, double ratio)
	{
		if (this.morphType != 2)
		{
			if (ratio >= 1.0D) {
				canvas.drawBitmap(this.animalInfo.bitmap, 0.0F, 0.0F, this.bitmapPaint);
				return;
			}
			canvas.drawBitmap(this.baseInfo.bitmap, 0.0F, 0.0F, this.bitmapPaint);
			return;
		}
		MorphTransform morphTransform = this.transform;
		if (morphTransform == null) {
			return;
		}
		if (ratio >= 1.0D) {
			// Reuses the transform's own matrix as scratch space, setting it to the full
			// alignment.
			morphTransform.applyTo(morphTransform.matrix, 1.0D);
			Matrix matrix = morphTransform.matrix;
			float[] baseVertices = this.baseInfo.transformVertices(this.animalInfo, matrix, 1.0D);

			canvas.drawVertices(Canvas.VertexMode.TRIANGLES, baseVertices.length, baseVertices, 0, this.baseInfo.vertices, 0, null, 0, null, 0, 0, this.basePaint);

			canvas.save();

			canvas.concat(matrix);

			canvas.drawBitmap(this.animalInfo.bitmap, 0.0F, 0.0F, this.bitmapPaint);

			canvas.restore();
			return;
		}
		canvas.drawBitmap(this.baseInfo.bitmap, 0.0F, 0.0F, this.bitmapPaint);
	}

	// Freezes the animation at the given progress and flips its direction
	public final void holdAt(double value)
	{
		this.reverse = !this.reverse;
		this.holding = true;
		this.holdStart = System.currentTimeMillis();
		this.progress = value;
		// Draws the end frame at once; updateFrame keeps redrawing it until holdDuration passes.
		drawFrame(this.frameCanvas, value);
	}

	public Bitmap getCurrentScreenBitmap()
	{
		if (this.bitmap == null) {
			return null;
		}
		this.displayMatrix.invert(this.inverseMatrix);

		try
		{
			// The copy is 30 px taller than the frame, which leaves a black strip at the bottom
			// for the app name.
			Bitmap result = Bitmap.createBitmap(this.bitmap.getWidth(), this.bitmap.getHeight() + 30, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(result);
			canvas.drawColor(Color.BLACK);
			canvas.drawBitmap(this.bitmap, 0.0F, 0.0F, null);
			Paint paint = new Paint();
			paint.setTextSize(22.0F);
			paint.setColor(Color.WHITE);
			paint.setTextAlign(Paint.Align.RIGHT);
			paint.setAntiAlias(true);
			String str = getResources().getString(R.string.abc_app_name);
			canvas.drawText(str, result.getWidth() - 10, result.getHeight() - 15 - (paint.descent() + paint.ascent()) / 2.0F, paint);
			return result;
		}
		catch (OutOfMemoryError e)
		{
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {

		// Masking drops the pointer index bits, so only the kind of action is compared.
		int action = event.getAction() & MotionEvent.ACTION_MASK;

		if (action == MotionEvent.ACTION_DOWN) {
			notifyCallback();
		}

		// Consumes every event, so the view keeps receiving the rest of the gesture.
		return true;
	}

	public final void notifyCallback()
	{
		// Only the first touch after the animation starts acts; touched also stops updateFrame
		// from advancing the frame.
		if (!this.touched)
		{
			this.touched = true;
			// The callback must be a FaceAnimalActivity, or the cast throws a ClassCastException.
			if (this.callback != null) {
				((FaceAnimalActivity) this.callback).setToolboxVisible(true);
			}
		}
	}

	// Aligns the animal face onto the base face, interpolated by a factor
	public final class MorphTransform
	{
		public Matrix matrix = new Matrix();
		public double scale;
		public PointF p0;
		public PointF p1;
		public double rotation;

		public MorphTransform(FaceShape from, FaceShape to) {

			// If the from and to distances are 120 and 60, the animal is scaled by 2 at factor 1.
			this.scale = from.distance(35, 45) / to.distance(35, 45);

			this.p0 = from.anchor;

			this.p1 = to.anchor;

			// Passed to Matrix.postRotate, which takes degrees.
			this.rotation = from.angle - to.angle;
		}

		/**
		 * At factor 0 this gives the identity. At factor 1 it translates by p0 - p1, then scales
		 * and rotates fully about p0, since p1 plus the full shift lands on p0. In between, each
		 * part changes linearly: with scale 2 and factor 0.5, the scale is 1.5.
		 */
		public final void applyTo(Matrix target, double factor) {

			target.reset();

			double dx = (this.p0.x - this.p1.x) * factor;
			double dy = (this.p0.y - this.p1.y) * factor;
			double currentScale = (this.scale - 1.0D) * factor + 1.0D;

			double degrees = this.rotation * factor;

			target.postTranslate((float) dx, (float) dy);

			float f = (float) currentScale;

			target.postScale(f, f, (float) (this.p1.x + dx), (float) (this.p1.y + dy));

			target.postRotate((float) degrees, (float) (this.p1.x + dx), (float) (this.p1.y + dy));
		}
	}
}
