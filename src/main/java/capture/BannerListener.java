package capture;

/**
 * A camera fragment that hands its shots to a CaptureCallback.
 */
public interface BannerListener {
    void setCaptureCallback(CaptureCallback callback);
}
