/*
 * Runs the look-alike test screen while a face is analysed: initViews shows the chosen photo and
 * the primary image, starts an endless rotation and a chronometer, then decodes the primary image
 * and hands it to an upload task on a background executor. The tick, retry and upload helpers all
 * receive this activity. Errors reach the user through the static showErrorDialog, which keeps one
 * dialog per activity in errorDialog. onDestroy cancels the rotation.
 */
package com.dorridex.horoscope.ui.lookalike;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Chronometer;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evvemex.analyse.view.FaceView;
import com.dorridex.faceart.R;
import com.safedk.android.utils.Logger;

import loader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import lookalike.CelebrityTickListener;
import lookalike.FaceUploadTask;
import lookalike.RetryCameraListener;
import lookalike.RotationUpdateListener;

import executor.BackgroundExecutor;

import ui.ViewUtil;

import app.media.AppUtils;

import base.BaseActivity;

import dialog.ErrorDialogFragment;

public class CelebrityTestActivity extends BaseActivity {
    // 旋转动画
    public ValueAnimator rotateAnimator;
    public CircleImageView avatarView;
    public ProgressBar progressBar;
    public Chronometer chronometer;
    public int tickCount;
    public int progressValue;
    public ErrorDialogFragment errorDialog;

    // 显示错误框
    public static void showErrorDialog(CelebrityTestActivity activity, String errorMsg) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (activity.errorDialog == null) {
            ErrorDialogFragment errorDialog = new ErrorDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("msg", errorMsg);
            errorDialog.setArguments(bundle);
            activity.errorDialog = errorDialog;
        }
        activity.errorDialog.getArguments().putString("msg", errorMsg);
        activity.errorDialog.retryCallback = new RetryCameraListener(activity);
        activity.errorDialog.show(activity.getSupportFragmentManager(), "errorDialog");
    }

    /**
     * The photo path travels under a key read from a string resource; initViews reads the extra
     * with the same key, so both sides must keep using that resource.
     */
    public static void startCelebrityTest(Activity activity, String path) {
        Intent intent = new Intent(activity, CelebrityTestActivity.class);
        intent.putExtra(activity.getResources().getString(R.string.extra_key_path), path);
        startActivitySafely(activity, intent);
    }

    // Logs the call and skips a null intent before starting the activity
    public static void startActivitySafely(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_face_detect;
    }

    @Override
    public final void initViews() {
        View space = findViewById(R.id.space);
        ViewUtil.setHeight(space, ViewUtil.getStatusBarHeight());
        View ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onBackPressed();
            }
        });

        avatarView = findViewById(R.id.circle_view);
        // A missing extra yields null, and that null is passed to the image loader as it is.
        String filePath = getIntent().getStringExtra(getResources().getString(R.string.extra_key_path));
        ImageLoader.loadImage(this, avatarView, filePath);

        TextView tvHint = findViewById(R.id.tv_hint);
        tvHint.setText(R.string.celebrity_look_alike_testing);

        FaceView faceView = findViewById(R.id.face_view);
        ImageLoader.loadImage(this, faceView, AppUtils.primaryImagePath(this));

        // 旋转
        View[] rotatingViews = {findViewById(R.id.iv_circle_frame)};
        // The animator is only created when missing, but duration, repeat count, interpolator and
        // a new update listener are applied on every initViews call, so a second call would attach
        // a second listener.
        if (rotateAnimator == null) {
            // 环绕旋转
            rotateAnimator = ValueAnimator.ofInt(0, 360);
        }
        // 时长(1秒)
        rotateAnimator.setDuration(1000);
        // With the linear interpolator the frame turns at a steady
        // 360 degrees per second until cancelled.
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.addUpdateListener(new RotationUpdateListener(rotatingViews));
        rotateAnimator.start();

        progressBar = findViewById(R.id.progress);
        chronometer = findViewById(R.id.chronometer);
        chronometer.start();
        chronometer.setOnChronometerTickListener(new CelebrityTickListener(this));
        // The primary image is decoded here on the calling thread before the upload task is
        // queued; if the file cannot be decoded, BitmapFactory returns null and the task receives
        // that null.
        Bitmap bitmap = BitmapFactory.decodeFile(AppUtils.primaryImagePath(this));
        FaceUploadTask uploadTask = new FaceUploadTask(this, bitmap);
        BackgroundExecutor.execute(uploadTask);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The endless rotation is cancelled so it no longer holds this screen's views.
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
    }
}
