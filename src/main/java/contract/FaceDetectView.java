package contract;

/**
 * The detection screen as seen by its handlers in face.detect.
 */
public interface FaceDetectView {
}
