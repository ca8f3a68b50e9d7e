/*
 * Created for every chunk FileDownloadCallback reads; it keeps only the callback, and run just
 * checks it is non-null.
 */
package app.network;

import java.util.Objects;

public final class ProgressRunnable implements Runnable {
    public final FileDownloadCallback owner;

    public ProgressRunnable(FileDownloadCallback fileDownloadCallback, long bytesSeen, long totalBytes, int attempt) {
        owner = fileDownloadCallback;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(owner);
    }
}
