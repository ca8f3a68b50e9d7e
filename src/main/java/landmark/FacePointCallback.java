package landmark;

/**
 * Marks the screen that a FacePointImageView reports point hits to.
 */
public interface FacePointCallback {
}
