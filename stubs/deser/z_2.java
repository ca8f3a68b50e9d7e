// Stand-in for Jackson's StdDeserializer: the constructors, the handled class and
// the boolean helper that deser.* and compat.PathDeserializer use. The helper throws: its logic is the library's.
package deser;

import java.io.IOException;

public abstract class z_2<T> extends t1.i_2<T> {

    /** The class this deserializer handles. */
    public final Class<?> valueClass;

    public z_2(Class<?> vc) {
        valueClass = vc;
    }

    public z_2(z_2<?> src) {
        valueClass = src.valueClass;
    }

    /** _parseBooleanPrimitive(parser, context) */
    public final boolean E(k1.i_2 p, t1.f_2 ctxt) throws IOException {
        throw new UnsupportedOperationException();
    }
}
