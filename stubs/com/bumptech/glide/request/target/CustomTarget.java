// Stand-in for Glide's CustomTarget: receives the loaded resource on the main thread.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

public abstract class CustomTarget<R> {
    public abstract void onResourceReady(R resource);

    /**
     * Never called: the stand-in does not clear targets.
     */
    public void onLoadCleared(Drawable placeholder) {
    }
}
