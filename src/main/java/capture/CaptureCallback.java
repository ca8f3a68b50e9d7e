package capture;

/**
 * Receiver of the camera fragment's shots.
 */
public interface CaptureCallback {
}
