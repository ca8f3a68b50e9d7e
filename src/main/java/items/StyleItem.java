package items;

/**
 * One hairstyle; imageRes is its picture.
 */
public final class StyleItem extends ImageItem {
    public String label;

    public StyleItem(int imageRes) {
        super(imageRes);
    }
}
