package lookalike;

import com.dorridex.horoscope.ui.lookalike.CelebrityTestActivity;
import adgate.DoubleTapGuard;
import dialog.ErrorDialogFragment.CameraRetryCallback;

public final class RetryCameraListener implements CameraRetryCallback {
    public final CelebrityTestActivity activity;

    @Override
    public final void onRetry() {
        // When DoubleTapGuard reports blocked, retry does nothing and this screen stays open. Otherwise the
        // test closes, back to where the user chose the photo: the camera has no look-alike type
        // to reopen with (type 0 is none).
        if (!DoubleTapGuard.isBlocked()) {
            this.activity.finish();
        }
    }

    public RetryCameraListener(CelebrityTestActivity celebrityTestActivity) {
        this.activity = celebrityTestActivity;
    }
}
