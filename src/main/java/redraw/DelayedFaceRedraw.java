package redraw;

import com.evmelio.animal.morph.FacePointActivity;

/**
 * Redraws the face point view of the screen, posted some time after a result is applied.
 */
public final class DelayedFaceRedraw implements Runnable {
    public final FacePointActivity activity;

    public DelayedFaceRedraw(FacePointActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.faceImageView.invalidate();
    }
}
