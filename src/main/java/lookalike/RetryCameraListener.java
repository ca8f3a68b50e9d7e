package lookalike;

import com.evvemex.analyse.camera.CameraActivity;
import com.dorridex.horoscope.ui.lookalike.CelebrityTestActivity;
import adgate.AdGate;
import dialog.ErrorDialogFragment.CameraRetryCallback;

public final class RetryCameraListener implements CameraRetryCallback {
    public final CelebrityTestActivity activity;

    @Override
    public final void onRetry() {
        // When AdGate reports blocked, retry does nothing. The camera stays closed and this screen
        // stays open.
        if (!AdGate.isBlocked()) {
            CameraActivity.startCamera(this.activity, 0);
            this.activity.finish();
        }
    }

    public RetryCameraListener(CelebrityTestActivity celebrityTestActivity) {
        this.activity = celebrityTestActivity;
    }
}
