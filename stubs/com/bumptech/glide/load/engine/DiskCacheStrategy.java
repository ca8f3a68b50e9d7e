// Stand-in for Glide's DiskCacheStrategy: the stand-in caches nothing, so this is only a token.
package com.bumptech.glide.load.engine;

public final class DiskCacheStrategy {
    public static final DiskCacheStrategy ALL = new DiskCacheStrategy();

    private DiskCacheStrategy() {
    }
}
