/*
 * Handles a click on the crop screen's confirm control. It screenshots the photo view and cuts out
 * the cover view's rectangle, limited to the screenshot's bounds. It then saves the cut as the
 * primary image and returns RESULT_OK.
 */
package capture;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.View;

import com.evvemex.analyse.camera.CropImageActivity;

import app.media.AppUtils;
import app.util.ViewScreenshot;

/**
 * Crops the shown photo to the circle's square, saves it as the primary image and closes the crop
 * screen with RESULT_OK.
 */
public final class CropConfirmListener implements View.OnClickListener {

    public final CropImageActivity activity;

    public CropConfirmListener(CropImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bitmap shot = ViewScreenshot.captureView(activity.photoView);
        RectF rect = activity.coverView.getRectF();
        // For a 1080-wide shot and a rect at left -10, left becomes 0; for a rect at left 900 and
        // 500 wide, the width shrinks to 1080 - 900 = 180.
        int left = Math.max(0, (int) rect.left);
        int top = Math.max(0, (int) rect.top);
        int width = Math.min((int) rect.width(), shot.getWidth() - left);
        int height = Math.min((int) rect.height(), shot.getHeight() - top);
        AppUtils.saveImageAsPrimary(activity, Bitmap.createBitmap(shot, left, top, width, height));
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
