/*
 * Pairs java.nio.file.Path with PathSerializer and PathDeserializer, returning null for other
 * classes.
 */
package compat;

import java.nio.file.Path;

import binding.JsonSerializer;

public class Java7SupportImpl
    extends Java7Support
{
    public final Class<?> pathType = Path.class;
    
    public Java7SupportImpl() { }
    
    @Override
    public final JsonSerializer<?> findSerializer(Class<?> rawType) {
        // Any class implementing Path gets the serializer, while findDeserializer matches only
        // Path itself.
        if (pathType.isAssignableFrom(rawType)) {
            return new PathSerializer();
        }
        return null;
    }

    @Override
    public final t1.i_2<?> findDeserializer(Class<?> rawType) {
        if (rawType == pathType) {
            return new PathDeserializer();
        }
        return null;
    }
}
