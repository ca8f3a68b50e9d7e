/*
 * Wraps the null comparison in a static method that is true for any non-null reference.
 */
package check;

public final class ObjectChecks {

    public static boolean isNotNull(Object object) {
        return object != null;
    }
}
