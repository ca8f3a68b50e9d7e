/*
 * Runnable that turns captured JPEG bytes into a saved image and opens the next screen. It first
 * rotates the bytes through CameraActivity.rotateBitmap. For type 9 it saves the whole bitmap and
 * opens hair change. For other types it cuts a square from the image's left edge, saves it, and
 * posts a ResultRunnable with the saved path to the UI thread.
 */
package com.evvemex.analyse.camera;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.support.v4.media.f_2;

import capture.ResultRunnable;

import com.dorridex.horoscope.ui.faceart.HairChangeActivity;

import app.media.AppUtils;

import app.util.BitmapSaver;

public final class ImageCropTask implements Runnable {

    public final CameraListener host;
    public final byte[] imageData;
    public final int facing;
    /**
     * Vertical start of the square crop in pixels; the fractional part is dropped when the cut is
     * made.
     */
    public final float cropOffset;

    public ImageCropTask(CameraListener host, byte[] imageData, int facing, float cropOffset) {
        this.host = host;
        this.imageData = imageData;
        this.facing = facing;
        this.cropOffset = cropOffset;
    }

    @Override
    public void run() {
        if (f_2.typeId(host.activity.getIntent().getStringExtra("type")) == 9) {
            Bitmap bitmap = host.activity.rotateBitmap(imageData, facing);
            BitmapSaver.saveBitmap(host.activity, bitmap, "image_hair.jpg", true);
            HairChangeActivity.start(host.activity, AppUtils.cacheFilePath("image_hair.jpg"));
            host.activity.finish();
        } else {
            Bitmap bitmap = host.activity.rotateBitmap(imageData, facing);

            int height = bitmap.getHeight();
            // Side length is the shorter dimension; for an upright portrait bitmap that is the
            // full width.
            int len = Math.min(bitmap.getWidth(), height);
            Bitmap cropped;
            int offset = (int) cropOffset;

            // Uses the offset while the square fits inside the height; otherwise it takes the
            // bottom square. For example, at 720x1280 an offset of 300 gives rows 300 to 1019,
            // while an offset of 600 (600 + 720 = 1320) switches to a start of 560.
            if (len + offset < height) {
                cropped = Bitmap.createBitmap(bitmap, 0, offset, len, len);
            } else {
                cropped = Bitmap.createBitmap(bitmap, 0, height - len, len, len);
            }
            AppUtils.saveOriginalImage(host.activity, cropped);

            String path;
            // The storage slot follows the activity's cameraFacing field, not the facing value
            // passed into this task.
            if (host.activity.cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                AppUtils.saveImageAsPrimary(host.activity, cropped);
                path = AppUtils.primaryImagePath(host.activity);
            } else {
                AppUtils.saveImageAsSecondary(host.activity, cropped);
                path = AppUtils.secondaryImagePath(host.activity);
            }

            // The follow-up step is posted with runOnUiThread so it runs on the activity's UI
            // thread.
            host.activity.runOnUiThread(new ResultRunnable(host.activity, path));
        }
    }
}
