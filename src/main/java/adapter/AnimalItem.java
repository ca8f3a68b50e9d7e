package adapter;

/**
 * One entry of the animal list: its picture and an optional caption.
 */
public final class AnimalItem {
    public int iconRes;
    public String label;
}
