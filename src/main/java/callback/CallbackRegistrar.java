/*
 * Accepts a ResultCallback, which may be null, to receive results.
 */
package callback;

import androidx.annotation.Nullable;

public interface CallbackRegistrar {
    void setCallback(@Nullable ResultCallback callback);
}
