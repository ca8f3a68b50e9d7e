package com.dorridex.horoscope.ui.faceart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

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
        ViewGroup preview = (ViewGroup) host.find(R.id.camera_layout);
        first(preview, ImageButton.class).performClick();
        host.settle(0);
        Intent request = host.outside.get(host.outside.size() - 1);
        Activity camera = host.current();
        shadowOf(camera).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        host.settle(0);
    }

    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
