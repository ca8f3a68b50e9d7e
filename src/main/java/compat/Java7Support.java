/*
 * Looks up a serializer and a deserializer for java.nio.file types by raw class, through one
 * shared Java7SupportImpl instance made when the class initializes; the implementation returns
 * null for classes it does not handle.
 */
package compat;

import java.util.logging.Logger;

import binding.JsonSerializer;
import util.ClassUtil;

public abstract class Java7Support
{
    public abstract JsonSerializer<?> findSerializer(Class<?> rawType);

    public abstract t1.i_2<?> findDeserializer(Class<?> rawType);

    /*
    /**********************************************************************
    /* Singleton
    /**********************************************************************
     */

    // null when the java.nio.file types can't be loaded
    public final static Java7Support support;
    static {
        Java7Support type2;
        try {
            type2 = ClassUtil.createInstance(
                    Java7SupportImpl.class, false);
        } catch (Throwable t) {
            // The failure is logged and swallowed so initialization still finishes, leaving
            // support null.
            Logger.getLogger(Java7Support.class.getName())
                .warning("Unable to load JDK7 types (java.nio.file.Path): no Java7 type support added");
            type2 = null;
        }
        support = type2;
    }
}
