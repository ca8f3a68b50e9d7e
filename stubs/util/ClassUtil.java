// Stand-in for Jackson's ClassUtil (renamed util.ClassUtil): the instance factory that compat.* calls.
package util;

import java.lang.reflect.Constructor;

public final class ClassUtil {

    /** Creates an instance through the class's no-argument constructor, making it accessible if asked. */
    public static <T> T createInstance(Class<T> cls, boolean canFixAccess) throws ReflectiveOperationException {
        Constructor<T> ctor = cls.getDeclaredConstructor();
        if (canFixAccess) {
            ctor.setAccessible(true);
        }
        return ctor.newInstance();
    }
}
