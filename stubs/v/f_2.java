// Stand-in for Glide's Key: the digest hook and charset that app.cache.key.* use.
package v;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface f_2 {

    /** Charset for turning key strings into digest bytes. */
    Charset a = Charset.forName("UTF-8");

    /** Adds this key's identity to the digest (updateDiskCacheKey). */
    void a(MessageDigest messageDigest);
}
