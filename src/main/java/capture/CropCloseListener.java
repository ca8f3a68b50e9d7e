/*
 * Handles a click on the crop screen's close control: it reports RESULT_CANCELED to the caller and
 * finishes the screen without saving anything.
 */
package capture;

import android.app.Activity;
import android.view.View;

import com.evvemex.analyse.camera.CropImageActivity;

/**
 * Closes the crop screen with RESULT_CANCELED.
 */
public final class CropCloseListener implements View.OnClickListener {

    public final CropImageActivity activity;

    public CropCloseListener(CropImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
