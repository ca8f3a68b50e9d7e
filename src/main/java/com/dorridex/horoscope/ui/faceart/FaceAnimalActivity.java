/*
 * Shows a face photo morphed toward one of 45 animal faces on a morph surface. onCreate reads the
 * face path, shape data and size from the launching intent, and onResume starts ImageLoadTask
 * whenever the surface has no usable base image. That task fits the face onto a 640x800 canvas and
 * hands it to the surface. AnimalLoadTask swaps in the animal picked by index. Both tasks report
 * through onLoadResult, and timed work goes through the shared handler as message 0 or message 1.
 */
package com.dorridex.horoscope.ui.faceart;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import adapter.AnimalAdapter;
import adapter.AnimalItem;

import ads.MaxBannerListener;

import app.animals.AnimalAssets;
import app.animals.FaceIndexTable;

import base.BaseActivity;

import surfaceview.ResultCallback;

import com.applovin.mediation.ads.MaxAdView;
import com.dorridex.faceart.R;
import com.evmelio.animal.morph.surface.ResultSurfaceView;

import app.ads2.HoroscopeApp;

import app.image.BitmapLoader;

import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;
import java.util.List;

import listeners.ItemClickListener;
import listeners.MessageCallback;

import log.LogUtils;

import app.morph.ImageMorph;

import face.shape.FaceShape;

import ui.ViewUtil;

public class FaceAnimalActivity extends BaseActivity implements ResultCallback {
    /**
     * Shape data from the "data_array" extra, parsed into a FaceShape each time ImageLoadTask
     * runs.
     */
    public String dataArray;
    public int faceHeight;

    /**
     * Mirrors whether the progress overlay is shown; only showProgress changes it.
     */
    public boolean loading;

    public AnimalAdapter animalAdapter;
    public Handler handler;

    /**
     * Holds the last animal morph built; AnimalLoadTask sets it to null before building a new one.
     */
    public ImageMorph animalMorphInfo;
    public ImageMorph faceMorphInfo;

    public ResultSurfaceView surfaceView;
    public HListView animalList;

    /**
     * setToolboxVisible toggles the toolbox only while this is true.
     */
    public boolean canShare;
    public String facePath;
    public int faceWidth;

    @Override
    public final void setupViews() {
        ViewUtil.setHeight(findViewById(R.id.space), ViewUtil.getStatusBarHeight());
        ViewUtil.setTopMargin(findViewById(R.id.llContent), ViewUtil.getStatusBarHeight());
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackPressed();
            }
        });
        surfaceView = findViewById(R.id.surface);
        surfaceView.setCallback(this);
        surfaceView.setMorphType(0);
        // Messages sent on this handler are passed to a MessageCallback bound to this activity: 0
        // after a successful load, and 1 on a delay.
        handler = new Handler(new MessageCallback(this));
        List<AnimalItem> items = new ArrayList<>();
        animalAdapter = new AnimalAdapter(this, items);
        animalList = findViewById(R.id.list_view_animal);
        animalList.setAdapter(animalAdapter);
        animalList.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        animalList.setOnItemClickListener(new ItemClickListener(this));
        // Adds 45 entries, the same 0 to 44 range that AnimalLoadTask accepts, each with a filter
        // icon and no label.
        for (int i = 0; i < 45; i++) {
            AnimalItem item = new AnimalItem();
            item.iconRes = AnimalAssets.filterIcons[i];
            item.label = null;
            items.add(item);
        }

        LinearLayout llBanner = findViewById(R.id.ll_banner);

        if (!HoroscopeApp.instance.isPremium()) {
            MaxAdView adView = new MaxAdView("YOUR_MAX_AD_UNIT_ID", this);
            adView.setListener(new MaxBannerListener());
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = getResources().getDimensionPixelSize(R.dimen.banner_height);

            adView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
            llBanner.addView(adView);
            adView.loadAd();
        }
    }

    /**
     * Called from onPostExecute and onCancelled of both tasks, so the progress overlay is always
     * hidden. A result of 0 is only logged, and any other value posts message 0.
     */
    public final void onLoadResult(int result) {
        showProgress(false);
        if (result == 0) {
            LogUtils.log("Error : Load image");
        } else if (handler != null) {
            handler.sendEmptyMessage(0);
        }
    }


    /**
     * With true, any pending message 1 is dropped, and the toolbox and animal list toggle only if
     * sharing is allowed and the share row is GONE. With false, message 1 is posted 10 ms later.
     */
    public final void setToolboxVisible(boolean show) {
        if (show) {
            handler.removeMessages(1);
            if (!canShare || findViewById(R.id.linear_share).getVisibility() != View.GONE) {
                return;
            }
            FaceIndexTable.toggleAnimated(((LinearLayout) findViewById(R.id.linear_toolbox)), getApplicationContext(), R.anim.anim_up_in, R.anim.anim_up_out);
            FaceIndexTable.toggleAnimated(((LinearLayout) findViewById(R.id.linear_list_animal)), getApplicationContext(), R.anim.anim_down_in, R.anim.anim_down_out);
            return;
        }
        handler.sendEmptyMessageDelayed(1, 10);
    }

    public final void showProgress(boolean show) {
        loading = show;
        if (loading) {
            findViewById(R.id.linear_progress).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_progress)).setText("Please Wait...");
            return;
        }
        findViewById(R.id.linear_progress).setVisibility(View.GONE);
    }

    /**
     * Its string argument is checked only for null; the face is loaded from the facePath field.
     */
    public final class ImageLoadTask extends AsyncTask<String, Object, Integer> {
        @Override
        public final Integer doInBackground(String... strings) {
            if (strings[0] == null || surfaceView == null) return 0;
            // Builds a fresh face morph on every run, replacing the earlier one.
            FaceShape faceShape = new FaceShape(dataArray);
            faceMorphInfo = new ImageMorph(faceShape, facePath, faceWidth, faceHeight);
            ImageMorph morph = faceMorphInfo;
            Bitmap current = morph.bitmap;
            // Decoding runs only when the new morph has no bitmap or a recycled one.
            if (current == null || current.isRecycled()) {
                String path = morph.name;
                if (path != null) {
                    // Place the decoded face image on a 640x800 canvas and rescale the shape to match
                    morph.bitmap = BitmapLoader.decodeSampledBitmap(path, -1);
                    morph.bitmap = BitmapLoader.scaleBitmap(morph.bitmap, 800);
                    Bitmap canvasBitmap = Bitmap.createBitmap(640, 800, Bitmap.Config.ARGB_8888);
                    new Canvas(canvasBitmap).drawBitmap(morph.bitmap, 0.0F, 0.0F, null);
                    // The decoded bitmap is freed once it has been drawn, because the canvas copy
                    // replaces it.
                    morph.bitmap.recycle();
                    morph.bitmap = canvasBitmap;
                    int width = morph.width;
                    // Example: a 480x600 face gives factors 640/480 ≈ 1.33 and 800/600 ≈ 1.33, so
                    // the points line up with the 640x800 canvas.
                    if (640 != width || 800 != morph.height) {
                        morph.originalPoints.scale(640.0F / width, 800.0F / morph.height);
                        morph.width = 640;
                        morph.height = 800;
                    }
                    // The points must be rescaled before they are copied, and buildMesh runs
                    // last so it sees the updated points.
                    morph.currentPoints.copyFrom(morph.originalPoints);
                    morph.buildMesh();
                }
            }
            // The surface receives the face morph even when the morph had no path to decode.
            surfaceView.setMorphInfoBase(faceMorphInfo);
            return 1;
        }

        @Override
        public final void onCancelled() {
            onLoadResult(0);
            super.onCancelled();
        }

        @Override
        public final void onPostExecute(Integer integer) {
            onLoadResult(integer);
            super.onPostExecute(integer);
        }
    }

    public final class AnimalLoadTask extends AsyncTask<Integer, Object, Integer> {
        @Override
        public final Integer doInBackground(Integer... integers) {
            int index = integers[0];
            ResultSurfaceView resultSurfaceView = surfaceView;
            if (resultSurfaceView != null) {
                ImageMorph animalInfo = resultSurfaceView.animalInfo;
                if (animalInfo != null && animalInfo.bitmap != null) {
                    // The old animal is released and cleared together while holding the surface's
                    // displayMatrix lock.
                    synchronized (resultSurfaceView.displayMatrix) {
                        resultSurfaceView.animalInfo.release();
                        resultSurfaceView.animalInfo = null;
                    }
                }
                animalMorphInfo = null;
                // An index outside 0 to 44 falls back to entry 0. For example, -1 and 45 both load
                // outline 0 and icon 0.
                String outline = index < 45 && index >= 0 ? AnimalAssets.outlines[index] : AnimalAssets.outlines[0];
                ImageMorph imageMorph = new ImageMorph(new FaceShape(outline), faceWidth, faceHeight);
                int iconRes = index < 45 && index >= 0 ? AnimalAssets.icons[index] : AnimalAssets.icons[0];
                imageMorph.loadFromResource(FaceAnimalActivity.this, iconRes);
                animalMorphInfo = imageMorph;
                ImageMorph morphInfo = animalMorphInfo;
                if (morphInfo == null) {
                    return 0;
                }
                surfaceView.setMorphInfoAnimal(morphInfo);
                // Message 1 is posted 30 ms after the new animal is set on the surface.
                handler.sendEmptyMessageDelayed(1, 30);
            }
            // 1 is also returned when there is no surface, so onLoadResult still treats the load
            // as a success.
            return 1;
        }

        @Override
        public final void onCancelled() {
            onLoadResult(0);
            super.onCancelled();
        }

        @Override
        public final void onPostExecute(Integer integer) {
            onLoadResult(integer);
            super.onPostExecute(integer);
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        dataArray = intent.getStringExtra("data_array");
        facePath = intent.getStringExtra("path");
        faceWidth = intent.getIntExtra("width", 0);
        faceHeight = intent.getIntExtra("height", 0);
        String extraArray = intent.getStringExtra("extra_array");
        // All five extras must be present and both dimensions nonzero, or the screen closes.
        // extra_array is only checked here, not kept.
        if (dataArray == null || facePath == null || faceWidth == 0 || faceHeight == 0 || extraArray == null)
            finish();
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        if (handler != null) {
            // A null token removes every pending message and callback, so none of them reach
            // MessageCallback after the activity is gone.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        setToolboxVisible(true);
    }

    @Override
    public final void onResume() {
        // The face is reloaded on the first resume, and again whenever the surface's base bitmap
        // is missing or has been recycled.
        super.onResume();
        if (surfaceView != null) {
            ImageMorph baseInfo = surfaceView.baseInfo;
            boolean hasLoaded = baseInfo != null &&
                    baseInfo.bitmap != null && !baseInfo.bitmap.isRecycled();
            if (!hasLoaded) {
                new ImageLoadTask().execute(this.facePath);
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_face_animal;
    }
}
