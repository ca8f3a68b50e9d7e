/*
 * Takes the camera screen and a captured photo's path, reads the screen's "type" extra through
 * f_2.typeId, and starts the next activity from that type. Type 7 keeps the camera screen open,
 * and every other type closes it.
 */
package capture;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.media.f_2;

import com.dorridex.horoscope.ui.face.FaceCropActivity;
import com.evvemex.analyse.camera.CameraActivity;

import java.io.File;

import app.media.AppUtils;

/**
 * Opens the next screen for a captured photo, as CameraActivity does for a picked one: type 7
 * goes to the 640x800 crop (result 6709), other types to FaceCropActivity.
 */
public final class ResultRunnable implements Runnable {

    public final CameraActivity activity;
    public final String path;

    public ResultRunnable(CameraActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        int type = f_2.typeId(activity.getIntent().getStringExtra("type"));
        if (type == 7) {
            Intent it = new Intent();
            // The crop reads the photo from this file Uri and writes its result to the primary
            // image path given as EXTRA_OUTPUT.
            it.setData(Uri.fromFile(new File(path)));
            it.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(AppUtils.primaryImagePath(activity))));
            // The aspect 640:800 reduces to 4:5, and the max extras give the same 640 by 800 as
            // the size bound.
            it.putExtra("aspect_x", 640);
            it.putExtra("aspect_y", 800);
            it.putExtra("max_x", 640);
            it.putExtra("max_y", 800);
            it.setClass(activity, com.soundcloud.android.crop.CropImageActivity.class);
            // The camera screen is not finished on this branch, so it stays open to receive the
            // result for request 6709.
            activity.startActivityForResult(it, 6709);
        } else {
            FaceCropActivity.startCrop(activity, path, type);
            // The result code is set before finish so that it is the one delivered to the camera
            // screen's caller.
            activity.setResult(CameraActivity.DEFAULT_RESULT_CODE);
            activity.finish();
        }
    }
}
