package com.dorridex.horoscope;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * The device's camera under the host (registered in robolectric.properties): Robolectric's camera,
 * with a back camera (id 0) and a front one (id 1). Robolectric's pictures hold no bytes, so the
 * host says what the camera sees: a picture taken is the image file given to Host.camera (the
 * launcher's -Dcamera=FILE), as a JPEG.
 */
@Implements(Camera.class)
public class DeviceCamera extends ShadowCamera {
    /** What the camera sees; null when nothing was given. */
    static File picture;

    @RealObject
    private Camera camera;

    @Implementation
    protected static int getNumberOfCameras() {
        return 2;
    }

    @Implementation
    protected static void getCameraInfo(int id, Camera.CameraInfo info) {
        info.facing = id;
        info.orientation = id == Camera.CameraInfo.CAMERA_FACING_FRONT ? 270 : 90;
    }

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        if (picture == null) {
            System.out.println("[host] the camera sees nothing: give it a picture (-Dcamera=FILE)");
            super.takePicture(shutter, raw, jpeg);
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        BitmapFactory.decodeFile(picture.getPath()).compress(Bitmap.CompressFormat.JPEG, 95, out);
        if (shutter != null) {
            shutter.onShutter();
        }
        if (jpeg != null) {
            jpeg.onPictureTaken(out.toByteArray(), camera);
        }
    }
}
