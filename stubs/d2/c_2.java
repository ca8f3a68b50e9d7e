// Stand-in for Jackson's TypeDeserializer: the two calls deser.* make on it.
package d2;

import java.io.IOException;

public abstract class c_2 {

    /** deserializeTypedFromArray */
    public abstract Object c(k1.i_2 p, t1.f_2 ctxt) throws IOException;

    /** deserializeTypedFromScalar */
    public abstract Object e(k1.i_2 p, t1.f_2 ctxt) throws IOException;
}
