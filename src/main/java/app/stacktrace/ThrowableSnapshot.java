/*
 * Copies a throwable's message, class name and trimmed stack, then builds a snapshot of its cause
 * the same way, so the cause chain becomes a linked chain of snapshots.
 */
package app.stacktrace;

/**
 * Snapshot of a {@link Throwable} chain with trimmed stack traces.
 */
public final class ThrowableSnapshot {
    public final String message;
    public final ThrowableSnapshot cause;
    public final String className;

    public final StackTraceElement[] stackTrace;

    public ThrowableSnapshot(final Throwable throwable, final StackTraceTrimmer trimms) {
        message = throwable.getLocalizedMessage();
        className = throwable.getClass().getName();
        stackTrace = trimms.trim(throwable.getStackTrace());
        final Throwable cause = throwable.getCause();
        this.cause = (cause != null) ? new ThrowableSnapshot(cause, trimms) : null;
    }
}
