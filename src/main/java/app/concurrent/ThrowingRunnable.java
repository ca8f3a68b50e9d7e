package app.concurrent;

/**
 * A runnable that can throw any exception.
 */
public interface ThrowingRunnable {

    /**
     * Runs this runnable.
     */

    void run() throws Exception;
}
