package com.dorridex.horoscope.ui.faceart;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import app.media.AppUtils;
import base.BaseActivity;

/**
 * Face aging: shows the photo the crop screen prepared as the primary image. The aging service is
 * not known, so the photo is shown as it is.
 */
public class FaceAgingActivity extends BaseActivity {

    @Override
    public final void initViews() {
        ImageView photo = new ImageView(this);
        photo.setImageBitmap(BitmapFactory.decodeFile(AppUtils.primaryImagePath(this)));
        setContentView(photo);
    }
}
