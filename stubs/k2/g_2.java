// Stand-in for Jackson's ClassUtil: only the wrapper lookup that deser.JdkKeyDeserializers calls.
package k2;

import java.lang.invoke.MethodType;

public final class g_2 {

    /** Returns the wrapper class of a primitive class, e.g. Integer for int. */
    public static Class<?> J(Class<?> primitiveType) {
        return MethodType.methodType(primitiveType).wrap().returnType();
    }
}
