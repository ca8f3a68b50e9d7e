// Stand-in for a shared helper the app calls: starts a StringBuilder with a string, a number and a string.
package androidx.concurrent.futures;

public final class b_2 {

    public static StringBuilder c(String prefix, long value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }
}
