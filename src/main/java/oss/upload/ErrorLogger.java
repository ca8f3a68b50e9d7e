package oss.upload;

import io.reactivex.functions.Consumer;

import java.util.Objects;

/**
 * Prints the stack trace of a Throwable. The owner must be non-null or this throws
 * NullPointerException first.
 */
public final class ErrorLogger implements Consumer {


    public final UploadClientProvider.UploadOwner owner;

    public ErrorLogger(UploadClientProvider.UploadOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        Objects.requireNonNull(this.owner);
        ((Throwable) obj).printStackTrace();
    }
}
