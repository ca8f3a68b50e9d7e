package items;

/**
 * An entry of the hairstyle lists: the drawable it shows.
 */
public class BannerListener {
    public final int imageRes;

    public BannerListener(int imageRes) {
        this.imageRes = imageRes;
    }
}
