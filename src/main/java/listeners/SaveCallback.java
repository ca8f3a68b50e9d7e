package listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.dorridex.horoscope.ui.faceart.FaceCartoonActivity;

import java.io.File;

import compress.OnCompressListener;
import log.LogUtils;
import transform.StyleTransform;

/**
 * Turns the compressed photo of the cartoon screen into its cartoon, shows it in place of the
 * photo and stops the scan line. The cartoon is drawn on the device by StyleTransform's toon
 * filter (the screen's type is "cartoon").
 */
public final class SaveCallback implements OnCompressListener {
    public final FaceCartoonActivity activity;

    public SaveCallback(FaceCartoonActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess(File file) {
        Bitmap photo = BitmapFactory.decodeFile(file.getAbsolutePath());
        stopScan();
        activity.bitmap = new StyleTransform(activity).transform(photo, photo.getWidth(), photo.getHeight());
        activity.markerView.setImageBitmap(activity.bitmap);
        activity.updateLockState();
    }

    @Override
    public final void onError(Throwable e) {
        stopScan();
        LogUtils.w("Cartoon: compression failed: " + e);
    }

    private void stopScan() {
        activity.scanLineView.clearAnimation();
        activity.scanLineView.setVisibility(View.GONE);
    }
}
