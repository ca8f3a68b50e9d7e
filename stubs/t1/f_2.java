// Stand-in for Jackson's DeserializationContext: declares only the calls deser.StdScalarDeserializer and
// compat.PathDeserializer make; the real context is the library's.
package t1;

import java.io.IOException;

public abstract class f_2 {

    /** Reports that the deserializer cannot merge into an existing value (handleBadMerge). */
    public abstract void y(i_2<?> deser) throws j_2;

    public abstract Object handleUnexpectedToken(Class<?> instClass, k1.i_2 p) throws IOException;

    public abstract Object handleInstantiationProblem(Class<?> instClass, Throwable t) throws IOException;
}
