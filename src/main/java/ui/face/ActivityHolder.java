/*
 * Carries a FaceDetectActivity to code that expects an upload owner; it adds no behavior.
 */
package ui.face;

import com.dorridex.horoscope.ui.face.FaceDetectActivity;

import oss.upload.UploadClientProvider;

public final class ActivityHolder implements UploadClientProvider.UploadOwner {
    public final FaceDetectActivity activity;

    public ActivityHolder(FaceDetectActivity activity) {
        this.activity = activity;
    }

}
