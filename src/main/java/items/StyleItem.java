package items;

/**
 * One hairstyle; imageRes is its picture.
 */
public final class StyleItem extends BannerListener {
    public String label;

    public StyleItem(int imageRes) {
        super(imageRes);
    }
}
