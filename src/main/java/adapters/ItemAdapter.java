package adapters;

/**
 * Holds the click listener type that the hairstyle screen implements; it has no methods, since the
 * screen is called directly.
 */
public final class ItemAdapter {
    public interface OnItemClickListener {
    }
}
