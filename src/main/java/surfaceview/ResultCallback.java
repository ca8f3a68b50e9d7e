package surfaceview;

/**
 * Marks the screen that a ResultSurfaceView reports its first tap to; the view calls that screen
 * directly.
 */
public interface ResultCallback {
}
