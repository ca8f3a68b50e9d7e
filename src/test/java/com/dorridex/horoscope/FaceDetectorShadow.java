// Stands in for the device's face finder behind android.media.FaceDetector (its native part,
// which the host cannot run): the face of the bitmap is found as the face servers' stand-ins find
// it (server.Faces), with the eyes where those servers put them, at 32% and 68% of the face's
// width and 40% of its height. Registered for every test in robolectric.properties.
package com.dorridex.horoscope;

import android.graphics.Bitmap;
import android.media.FaceDetector;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.util.List;

import server.Faces;

@Implements(FaceDetector.class)
public class FaceDetectorShadow {
    private List<Faces.Face> found;

    @Implementation
    protected int fft_detect(Bitmap bitmap) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        found = Faces.read(png.toByteArray()).faces;
        return found.size();
    }

    @Implementation
    protected void fft_get_face(FaceDetector.Face face, int i) {
        int[] left = found.get(i).at(0.32, 0.40);
        int[] right = found.get(i).at(0.68, 0.40);
        ReflectionHelpers.setField(face, "mConfidence", 1f);
        ReflectionHelpers.setField(face, "mMidPointX", (left[0] + right[0]) / 2f);
        ReflectionHelpers.setField(face, "mMidPointY", (float) left[1]);
        ReflectionHelpers.setField(face, "mEyesDist", (float) (right[0] - left[0]));
    }
}
