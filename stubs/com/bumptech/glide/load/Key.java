// Stand-in for Glide's Key: the digest hook and charset that app.cache.key.* use.
package com.bumptech.glide.load;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface Key {

    /** Charset for turning key strings into digest bytes. */
    Charset CHARSET = Charset.forName("UTF-8");

    /** Adds this key's identity to the digest. */
    void updateDiskCacheKey(MessageDigest messageDigest);
}
