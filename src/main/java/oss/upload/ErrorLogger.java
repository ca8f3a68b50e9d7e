package oss.upload;

import app.concurrent.ThrowingConsumer;

import java.util.Objects;

/**
 * Prints the stack trace of a Throwable. The settings must be non-null or this throws
 * NullPointerException first.
 */
public final class ErrorLogger implements ThrowingConsumer {


    public final UploadClientProvider.UploadSettings settings;

    public ErrorLogger(UploadClientProvider.UploadSettings settings) {
        this.settings = settings;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        Objects.requireNonNull(this.settings);
        ((Throwable) obj).printStackTrace();
    }
}
