/*
 * Receives a non-null path string when a result is ready.
 */
package callback;

import androidx.annotation.NonNull;

public interface ResultCallback {
    void onResult(@NonNull String path);
}
