package format;

/**
 * Display form of a tarot card name as the tarot service sends it; null shows as "".
 */
public final class CardNameFormatter {

    public static String format(String name) {
        return name == null ? "" : name;
    }
}
