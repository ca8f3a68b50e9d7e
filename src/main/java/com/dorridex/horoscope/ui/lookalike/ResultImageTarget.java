/*
 * A Glide target for the result screen's celebrity image: when the bitmap arrives, it is set on
 * the given ImageView and the progress bar is hidden.
 */
package com.dorridex.horoscope.ui.lookalike;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;

public final class ResultImageTarget extends CustomTarget<Bitmap> {
    public final ImageView imageView;
    public final ProgressBar progressBar;

    public ResultImageTarget(ImageView imageView, ProgressBar progressBar) {
        super();
        this.imageView = imageView;
        this.progressBar = progressBar;
    }

    @Override
    public final void onLoadCleared(@Nullable Drawable placeholder) {
    }

    // Shows the loaded bitmap and hides the loading indicator
    @Override
    public final void onResourceReady(@NonNull Bitmap bmp) {
        imageView.setImageBitmap(bmp);
        progressBar.setVisibility(View.GONE);
    }
}
