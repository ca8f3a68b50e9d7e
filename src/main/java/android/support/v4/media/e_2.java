/*
 * Static helpers that fetch a config object for a client, start string builders, check
 * RenderScript element compatibility, and test bit positions and value ranges. No state is shared.
 */
package android.support.v4.media;

import androidx.renderscript.Allocation;
import androidx.renderscript.Element;

// Config lookup, RenderScript and flag helpers

public final class e_2 {

    public static com.mbridge.msdk.c.a_2 c(com.mbridge.msdk.c.b_2 client) {
        com.mbridge.msdk.foundation.controller.a_2 controller =
                com.mbridge.msdk.foundation.controller.a_2.d();
        // The argument for client.b comes from the g() value of the controller that a_2.d()
        // returns.
        return client.b(controller.g());
    }

    public static StringBuilder d(String prefix) {
        return new StringBuilder().append(prefix);
    }

    public static boolean e(Allocation allocation, Element element) {
        return allocation.getType().getElement().isCompatible(element);
    }

    // Tests whether the 1-based bit is set in the mask
    public static final boolean a(int typeBit, int typeMask) {
        // Positions are 1-based, so 0 has no bit and throws a NullPointerException.
        if (typeBit == 0) {
            throw null;
        }
        // Subtraction binds before the shift, and the shift before &: typeBit 3 with mask 4 gives
        // 1 << 2 = 4, and 4 & 4 is nonzero, so the result is true.
        return (1 << typeBit - 1 & typeMask) != 0;
    }

    /**
     * Only 1 to 4 return true; any other value throws, so it never returns false.
     */
    public static boolean b(int value) {
        switch (value) {
            case 1:
                return true;
            case 2:
                return true;
            case 3:
                return true;
            case 4:
                return true;
        }
        throw null;
    }
}
