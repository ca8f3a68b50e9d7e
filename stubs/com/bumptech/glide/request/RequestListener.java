// Stand-in for Glide's RequestListener: sees the outcome first; returning true keeps it from the target.
package com.bumptech.glide.request;

public interface RequestListener<R> {
    boolean onLoadFailed(Exception e);

    boolean onResourceReady(R resource);
}
