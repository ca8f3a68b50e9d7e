package app.billing;

/**
 * How a subscription's expiry is counted; 0 is one calendar month from the purchase.
 */
public final class DateUtils {
    public static int mode = 0;
}
