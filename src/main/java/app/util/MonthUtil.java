/*
 * Holds the month numbers 1 to 12, with helpers that compare a month to an index, shift it to
 * zero-based, or copy the first few months.
 */
package app.util;

public final class MonthUtil {

    public static final int[] MONTH_NUMBERS = {
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12
    };

    // 0 is rejected with a NullPointerException.
    public static boolean equalsIndex(int month, int index) {
        if (month == 0) {
            throw null;
        }
        return month == index;
    }

    // 0 is rejected with a NullPointerException.
    public static int toZeroBased(int month) {
        if (month == 0) {
            throw null;
        }
        return month - 1;
    }

    /**
     * copyPrefix(3) gives {1, 2, 3}. A negative count, or one above 12, throws.
     */
    public static int[] copyPrefix(int count) {
        int[] result = new int[count];
        System.arraycopy(MONTH_NUMBERS, 0, result, 0, count);
        return result;
    }
}
