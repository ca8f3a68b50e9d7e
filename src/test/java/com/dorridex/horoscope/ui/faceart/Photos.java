package com.dorridex.horoscope.ui.faceart;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.dorridex.faceart.R;
import com.dorridex.horoscope.Host;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** A photo of a drawn face, and the user's ways of handing one to the app. */
final class Photos {
    private Photos() {
    }

    /** A 480x640 PNG: skin-coloured oval face with hair, eyes and mouth on a blue ground. */
    static File face() {
        Bitmap bitmap = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(70, 110, 170));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(60, 40, 30));
        canvas.drawRect(70, 90, 410, 210, paint);
        paint.setColor(Color.rgb(235, 190, 160));
        canvas.drawOval(90, 130, 390, 530, paint);
        paint.setColor(Color.rgb(40, 30, 30));
        canvas.drawOval(158, 288, 202, 312, paint);
        canvas.drawOval(278, 288, 322, 312, paint);
        paint.setColor(Color.rgb(190, 60, 70));
        canvas.drawOval(180, 426, 300, 454, paint);
        File file = new File(Host.app().getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    /** On the camera screen: taps the gallery button and picks the file in the gallery app. */
    static void pickInGallery(Host host, File photo) {
        host.tap(Host.app().getString(R.string.action_gallery));
        host.pick(photo);
    }
}
