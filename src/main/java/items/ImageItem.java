package items;

/**
 * An entry of the hairstyle lists: the drawable it shows.
 */
public class ImageItem {
    public final int imageRes;

    public ImageItem(int imageRes) {
        this.imageRes = imageRes;
    }
}
