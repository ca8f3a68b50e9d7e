package listeners;

/**
 * Called when billing set-up has finished, whatever its result.
 */
public interface SetupFinishedListener {
    void onSetupFinished();
}
