// Stand-in for Glide's RequestOptions: the only option used is the disk cache strategy, which the
// stand-in ignores.
package com.bumptech.glide.request;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class RequestOptions {
    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }
}
