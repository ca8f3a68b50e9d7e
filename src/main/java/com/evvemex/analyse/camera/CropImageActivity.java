/*
 * Shows the image at the path given in the intent inside a zoomable PhotoView, with a
 * CircleCropView overlay on top. The current index and face count are read from extras keyed by
 * string resources. Confirm and close clicks go to separate listener objects that receive this
 * activity. Any result from an activity started from here is passed straight back to the caller,
 * and this activity then finishes.
 */
package com.evvemex.analyse.camera;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import capture.CropCloseListener;
import capture.CropConfirmListener;

import com.evvemex.analyse.view.CircleCropView;
import com.dorridex.faceart.R;

import loader.ImageLoader;

import uk.co.senab.photoview.PhotoView;

import app.util.AppUtils;

public class CropImageActivity extends AppCompatActivity {

    public String path = "";
    public int faceNum;
    public int currentIndex;
    public CircleCropView coverView;
    public PhotoView photoView;
    public View cropButton;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The child's result code and data are forwarded unchanged, so the caller sees that result
        // as if this screen had produced it.
        setResult(resultCode, data);
        finish();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_img);
        Intent intent = getIntent();
        if (null != intent) {
            path = intent.getStringExtra(getString(R.string.extra_key_path));
            // Both counters default to 1 when the extra is absent. path stays "" only when there
            // is no intent at all, since getStringExtra returns null for a missing key.
            currentIndex = intent.getIntExtra(getString(R.string.extra_key_current_index), 1);
            faceNum = intent.getIntExtra(getString(R.string.extra_key_face_num), 1);
        }

        coverView = findViewById(R.id.cover_view);
        photoView = findViewById(R.id.photo_view);
        cropButton = findViewById(R.id.iv_crop);

        // Allows zooming out to half size, so the user can fit more of the image inside the crop
        // circle.
        photoView.setMinimumScale(0.5f);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) photoView.getLayoutParams();
        layoutParams.width = AppUtils.getScreenWidth();
        // Integer arithmetic gives a 3:4 box; for example, a screen width of 1080 gives a height
        // of 1440.
        layoutParams.height = layoutParams.width * 4 / 3;
        photoView.setLayoutParams(layoutParams);
        ImageLoader.loadImage(this, photoView, path);

        cropButton.setOnClickListener(new CropConfirmListener(this));
        findViewById(R.id.iv_close).setOnClickListener(new CropCloseListener(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
