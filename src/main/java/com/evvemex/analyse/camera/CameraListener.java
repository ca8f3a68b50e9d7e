/*
 * Implements CaptureCallback while holding the owning CameraActivity, which ImageCropTask reads
 * through the activity field.
 */
package com.evvemex.analyse.camera;

import capture.CaptureCallback;

public final class CameraListener implements CaptureCallback {

    public final CameraActivity activity;

    public CameraListener(CameraActivity activity) {
        this.activity = activity;
    }
}
