package oss.upload;

import io.reactivex.functions.Consumer;

import java.util.Objects;

/**
 * Prints the stack trace of a Throwable. The settings must be non-null or this throws
 * NullPointerException first.
 */
public final class ErrorLogger implements Consumer {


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
