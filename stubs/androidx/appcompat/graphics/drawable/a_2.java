// Stand-in for a shared helper the app calls: moves from c by f times the step from a to b,
// backwards (c - (b - a) * f).
package androidx.appcompat.graphics.drawable;

public final class a_2 {

    public static float b(float a, float b, float f, float c) {
        return c - (b - a) * f;
    }
}
