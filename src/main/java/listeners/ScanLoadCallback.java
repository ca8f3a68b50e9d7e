package listeners;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.RequestListener;

import log.LogUtils;

/**
 * Watches the first hairstyle load of the scan mode; the picture goes on to the target.
 */
public final class ScanLoadCallback implements RequestListener<Drawable> {

    @Override
    public final boolean onLoadFailed(Exception e) {
        LogUtils.w("Hairstyle load failed: " + e);
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource) {
        return false;
    }
}
