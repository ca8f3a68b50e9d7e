package app.util;

/**
 * Holds one AppUtils instance, created together with the holder.
 */
public final class UtilsHolder {
    public final AppUtils utils = new AppUtils();
}
