package banner;

/**
 * One slide of the home banner: an image with a title and a message.
 */
public class BannerItem {
    public int imageResId;
    public String title;
    public String message;
}
