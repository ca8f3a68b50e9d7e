// Stand-in for Jackson's JsonDeserializer: only the methods that deser.* and
// compat.PathDeserializer override or call. The bodies throw: the real logic is the library's.
package t1;

import java.io.IOException;

public abstract class i_2<T> {

    /** deserialize(parser, context) */
    public T d(k1.i_2 p, f_2 ctxt) throws IOException {
        throw new UnsupportedOperationException();
    }

    /** deserialize(parser, context, intoValue) */
    public T e(k1.i_2 p, f_2 ctxt, T intoValue) throws IOException {
        throw new UnsupportedOperationException();
    }

    /** deserializeWithType(parser, context, typeDeserializer) */
    public Object f(k1.i_2 p, f_2 ctxt, d2.c_2 typeDeserializer) throws IOException {
        throw new UnsupportedOperationException();
    }

    /** getNullValue(context) */
    public Object b(f_2 ctxt) throws j_2 {
        throw new UnsupportedOperationException();
    }

    /** getEmptyValue(context) */
    public Object i(f_2 ctxt) throws j_2 {
        throw new UnsupportedOperationException();
    }

    /** supportsUpdate(config) */
    public Boolean n(e_2 config) {
        throw new UnsupportedOperationException();
    }

    /** logicalType() */
    public int h() {
        throw new UnsupportedOperationException();
    }
}
