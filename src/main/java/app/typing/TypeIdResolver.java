package app.typing;

import java.io.IOException;

import databind.TypeContext;
import databind.ValueType;

/**
 * Converts between values or classes and textual type ids.
 */
public interface TypeIdResolver {
    /**
     * Takes no value, so the id can depend only on the resolver's own state.
     */
    String idFromBaseType();

    /**
     * Method called to construct type identifier for given value.
     */
    String idFromValue(Object value);

    /**
     * Method called to construct type identifier for given value and suggested type.
     */
    String idFromValueAndType(Object value, Class<?> suggestedType);

    /**
     * Method called to find the type for the specified type id.
     */
    ValueType resolveTypeFromId(TypeContext context, String id) throws IOException;
    
    String getDescForKnownTypeIds();

    void clearCache();
}
