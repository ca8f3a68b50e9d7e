package capture;

/**
 * A camera fragment that hands its shots to a CaptureCallback.
 */
public interface CaptureSource {
    void setCaptureCallback(CaptureCallback callback);
}
