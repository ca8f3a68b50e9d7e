/*
 * Turns a class name into a GlideModule by loading the class reflectively, calling its no-argument
 * constructor and checking the result's type. A missing class is reported as
 * IllegalArgumentException and every other problem as RuntimeException, with the original
 * exception kept as the cause.
 */
package app.glidemodule;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/** Instantiates {@link GlideModule} implementations by class name. */
@Deprecated
public final class GlideModuleLoader {

    /** Loads and instantiates the GlideModule with the given class name. */
    public static GlideModule instantiateModule(String className) {
        Class<?> clazz;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }

        Object module = null;
        try {
            // Only a constructor with no parameters is looked up; a class without one ends in
            // NoSuchMethodException and the shared error path.
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            module = constructor.newInstance();
        } catch (InstantiationException e) {
            throwInstantiationError(clazz, e);
        } catch (IllegalAccessException e) {
            throwInstantiationError(clazz, e);
        } catch (NoSuchMethodException e) {
            throwInstantiationError(clazz, e);
        } catch (InvocationTargetException e) {
            throwInstantiationError(clazz, e);
        }

        if (!(module instanceof GlideModule)) {
            throw new RuntimeException("Expected instanceof GlideModule, but found: " + module);
        }
        return (GlideModule) module;
    }

    /**
     * Always throws, so the catch blocks above never fall through to the type check.
     */
    public static void throwInstantiationError(Class<?> clazz, Exception e) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, e);
    }
}
