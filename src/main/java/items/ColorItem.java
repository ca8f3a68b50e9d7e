package items;

/**
 * One hair colour; iconRes is its swatch.
 */
public final class ColorItem {
    public final int iconRes;
    public String label;
    public boolean selected;

    public ColorItem(int iconRes) {
        this.iconRes = iconRes;
    }
}
