// Stand-in for a shared helper the app calls: joins two strings.
package androidx.appcompat.view;

public final class a_2 {

    public static String a(String prefix, String value) {
        return prefix + value;
    }
}
