/*
 * Shows a chosen photo with face landmark points on it, then hands the checked points to the
 * animal morph screen. onCreate reads the photo path from the intent, and initViews decodes the
 * photo, has the shared processor in AnimalHolder write it back to that path, and starts
 * FaceDetectTask. The task finds landmarks on a reduced copy in the background, or falls back to a
 * fixed point set. applyFaceResult then puts photo and points into the FacePointImageView and
 * turns on contour editing only when detection succeeded. The next button sends the shape, the raw
 * points and the photo size on.
 */
package com.evmelio.animal.morph;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.animals.AnimalHolder;
import app.image.BitmapLoader;
import com.dorridex.faceart.R;
import com.dorridex.horoscope.ui.faceart.FaceAnimalActivity;
import com.evmelio.animal.morph.facepoint.FacePointImageView;

import face.shape.FaceInfo;
import face.shape.FaceShape;

import landmark.FaceContourAdjuster;
import landmark.FacePointCallback;

import redraw.DelayedFaceRedraw;

import ui.ViewUtil;

import base.BaseActivity;

public class FacePointActivity extends BaseActivity implements FacePointCallback {

    /**
     * Set true by FaceDetectTask only when real landmarks were found; applyFaceResult reads it to
     * decide whether to attach a contour adjuster.
     */
    public boolean landmarksReady = false;

    /**
     * Path from the launching intent's "path" extra; used to decode the photo, to save it back and
     * to pass on to the morph screen.
     */
    public String imagePath = null;
    public FacePointImageView faceImageView = null;
    /**
     * Decoded photo shown in the view and measured for the morph screen; recycled and set to null
     * in onDestroy.
     */
    public Bitmap sourceBitmap = null;

    static {
        // A missing native library is only printed here; later native landmark calls then throw,
        // which FaceDetectTask catches and turns into the default points.
        try {
            System.loadLibrary("h_gifanimorph");
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_face_point;
    }

    @Override
    public final void initViews() {
        View space = findViewById(R.id.space);
        ViewUtil.setHeight(space, ViewUtil.getStatusBarHeight());
        View llContent = findViewById(R.id.llContent);
        ViewUtil.setTopMargin(llContent, ViewUtil.getStatusBarHeight());

        faceImageView = findViewById(R.id.face_point);
        faceImageView.setCallbackFacePointHit(this);
        findViewById(R.id.btn_next).setOnClickListener(this);

        // If the photo can't be decoded the screen closes before any saving or detection starts.
        sourceBitmap = BitmapLoader.decodeSampledBitmap(imagePath, 800);
        if (sourceBitmap == null) {
            finish();
            return;
        }

        // The processor lives in a static holder, so it is created once and reused; getLandmarks
        // in the task depends on it being set here first.
        if (AnimalHolder.processor == null) {
            AnimalHolder.processor = new HamProcessing();
        }

        // Writes the decoded bitmap back over the file at imagePath before detection begins.
        AnimalHolder.processor.save(sourceBitmap, imagePath);

        // Detection runs off the main thread; its result reaches the view in onPostExecute through
        // applyFaceResult.
        new FaceDetectTask().execute(sourceBitmap);
    }

    @Override
    public final void onViewClick(int id) {
        if (id == R.id.btn_next) {
            openAnimalMorph();
        }
    }

    /**
     * Opens the animal morph with the checked face: the 75-point face shape (as edited, once the
     * editor has one), the detector's points as they were, and the size of the photo they lie on.
     */
    public final void openAnimalMorph() {
        // In this file contourAdjuster is set only after a successful detection, so when the
        // default points were used a plain FaceShape is built from the view's face info instead.
        FaceShape shape = faceImageView.contourAdjuster != null ? faceImageView.contourAdjuster : new FaceShape(faceImageView.faceInfo);
        Intent intent = new Intent(this, FaceAnimalActivity.class);
        intent.putExtra("path", imagePath);
        intent.putExtra("data_array", shape.pointsText());
        intent.putExtra("extra_array", faceImageView.faceInfo.pointsText());
        // Width and height come from sourceBitmap, so this must run before onDestroy recycles and
        // clears it.
        intent.putExtra("width", sourceBitmap.getWidth());
        intent.putExtra("height", sourceBitmap.getHeight());
        startActivity(intent);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // finish() does not end this method, so super.onCreate still runs when the extra is
        // missing.
        imagePath = intent.getStringExtra("path");

        if (imagePath == null) {
            finish();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        if (faceImageView != null) {
            // The view lets go of the bitmap first so it isn't drawn after being recycled.
            faceImageView.setImageBitmap(null);
        }

        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
            sourceBitmap = null;
        }

        super.onDestroy();
    }

    public final class FaceDetectTask extends AsyncTask<Bitmap, Integer, FaceInfo> {
        @Override
        public final FaceInfo doInBackground(Bitmap... bitmaps) {
            // Starts false so any path other than a successful detection leaves contour editing
            // off.
            landmarksReady = false;

            Bitmap bmp = bitmaps[0];
            FaceInfo faceInfo = new FaceInfo();

            try {
                // Landmarks are found on a fixed 320 by 400 unfiltered copy, stretched without
                // keeping the photo's aspect ratio; the copy is recycled right after use.
                Bitmap scaled = Bitmap.createScaledBitmap(bmp, 320, 400, false);

                int[] landmarks = null;

                if (scaled != null) {
                    // The native call gets the app's private "mdata" directory, the same one
                    // HamProcessing.hasCascadeFiles looks in for its cascade files.
                    String dataDir = getApplicationContext().getDir("mdata", Context.MODE_PRIVATE).getAbsolutePath();
                    landmarks = AnimalHolder.processor.getLandmarks(scaled, dataDir);
                    scaled.recycle();
                }

                // A negative first value counts as no face, as does a null or empty array.
                boolean detected = landmarks != null && landmarks.length != 0 && landmarks[0] >= 0;

                if (detected) {
                    faceInfo.points.clear();

                    // Values come as x,y pairs; an array of 6 values gives 3 points, (a[0],a[1])
                    // to (a[4],a[5]), and an odd trailing value would be dropped.
                    for(int count = 0; count < landmarks.length / 2; ++count) {
                        faceInfo.points.add(new PointF(landmarks[2 * count], landmarks[2 * count + 1]));
                    }

                    faceInfo.update();
                    // Points found on the 320 by 400 copy are doubled, so a landmark at (100,150)
                    // ends up at (200,300).
                    float scaleX = 2.0f;
                    float scaleY = 2.0f;
                    faceInfo.scale(scaleX, scaleY);
                    landmarksReady = true;
                } else {
                    // Default landmark set used when no face is detected
                    faceInfo.loadPoints("112,312,113,358,119,402,132,452,161,493,202,521,240,527,281,520,325,490,354,443,366,400,373,361,375,316,294,196,234,182,176,191,195,275,166,272,140,290,167,288,193,290,221,292,267,296,294,280,324,279,348,298,322,294,296,295,302,299,184,294,207,315,195,305,184,301,172,304,161,312,172,320,183,322,195,320,183,310,302,315,279,319,291,310,304,305,315,309,326,318,315,324,303,328,292,325,262,359,243,358,224,357,221,395,242,383,262,396,283,391,271,403,242,408,213,401,202,389,195,446,213,435,230,431,241,433,253,432,269,437,286,451,261,447,241,445,221,445,221,445,240,448,260,447,273,461,258,465,240,465,223,463,208,457");
                    // The fallback points get their own scale, so a default point at (300,400)
                    // becomes (400,500).
                    float scaleX = 1.3333334f;
                    float scaleY = 1.25f;
                    faceInfo.scale(scaleX, scaleY);
                }

            } catch (Throwable e) {
                // Any error, including an unlinked native method, lands here and gives the same
                // fallback points and scale as a failed detection, with landmarksReady left false.
                e.printStackTrace();
                faceInfo.loadPoints("112,312,113,358,119,402,132,452,161,493,202,521,240,527,281,520,325,490,354,443,366,400,373,361,375,316,294,196,234,182,176,191,195,275,166,272,140,290,167,288,193,290,221,292,267,296,294,280,324,279,348,298,322,294,296,295,302,299,184,294,207,315,195,305,184,301,172,304,161,312,172,320,183,322,195,320,183,310,302,315,279,319,291,310,304,305,315,309,326,318,315,324,303,328,292,325,262,359,243,358,224,357,221,395,242,383,262,396,283,391,271,403,242,408,213,401,202,389,195,446,213,435,230,431,241,433,253,432,269,437,286,451,261,447,241,445,221,445,221,445,240,448,260,447,273,461,258,465,240,465,223,463,208,457");
                float scaleX = 1.3333334f;
                float scaleY = 1.25f;
                faceInfo.scale(scaleX, scaleY);
            }

            return faceInfo;
        }

        @Override
        public final void onCancelled() {
            // A cancelled task passes null, which applyFaceResult ignores, leaving the screen as
            // it was.
            applyFaceResult(FacePointActivity.this, null);
            super.onCancelled();
        }

        @Override
        public final void onPostExecute(FaceInfo faceInfo) {
            applyFaceResult(FacePointActivity.this, faceInfo);
            super.onPostExecute(faceInfo);
        }
    }

    /**
     * Runs on the main thread from the task's callbacks; being static, it reaches the activity
     * only through the argument.
     */
    public static void applyFaceResult(FacePointActivity activity, FaceInfo faceInfo) {
        if (faceInfo != null) {
            activity.findViewById(R.id.btn_next).setEnabled(true);
            activity.faceImageView.setImageBitmap(activity.sourceBitmap);
            activity.faceImageView.setFaceInfo(faceInfo);
            activity.faceImageView.invalidate();

            // Contour editing is attached only for detected landmarks with a live bitmap; the
            // adjuster is built from the face info just set on the view, and the view is switched
            // to mode 2 and its matrix updated before redrawing.
            if (activity.landmarksReady && activity.faceImageView != null && activity.sourceBitmap != null && !activity.sourceBitmap.isRecycled()) {
                FacePointImageView view = activity.faceImageView;
                view.contourAdjuster = new FaceContourAdjuster(view.faceInfo);
                view.viewMode = 2;
                view.updateMatrix();
                view.invalidate();
            }

            // A further redraw is scheduled 1.5 seconds later through DelayedFaceRedraw, in both
            // the detected and the fallback case.
            activity.faceImageView.postDelayed(new DelayedFaceRedraw(activity), 1500L);
        }
    }
}
