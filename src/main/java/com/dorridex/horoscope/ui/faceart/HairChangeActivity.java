package com.dorridex.horoscope.ui.faceart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;

import app.image.BitmapLoader;
import app.media.AppUtils;

import model.Sex;

/**
 * Prepares the photo for the hairstyle screen and opens it. HairstyleShowActivity takes the photo
 * from AppUtils.cachedBitmap, scaled to the display width, and its place on screen from
 * AppUtils.rotationMatrix, here the identity: the photo is shown at the top left, one bitmap pixel
 * per screen pixel.
 */
public class HairChangeActivity extends Activity {

    public static void start(Context context, String path) {
        Intent intent = new Intent(context, HairChangeActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turned upright by its EXIF orientation; null when the file cannot be read.
        Bitmap photo = BitmapLoader.decodeSampledBitmap(getIntent().getStringExtra("path"), -1);
        if (photo != null) {
            int width = getResources().getDisplayMetrics().widthPixels;
            AppUtils.replaceCachedBitmap(Bitmap.createScaledBitmap(photo, width, photo.getHeight() * width / photo.getWidth(), true));
            AppUtils.rotationMatrix = new Matrix();
            Intent intent = new Intent(this, HairstyleShowActivity.class);
            // The screen starts with the first women's section; its selector switches sex.
            intent.putExtra("Sex", Sex.WOMAN);
            intent.putExtra("selectPosition", 0);
            startActivity(intent);
        }
        finish();
    }
}
