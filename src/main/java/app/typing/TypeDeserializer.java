package app.typing;

import annotation.TypeInfo;

import java.io.IOException;

import json.JsonParser;
import json.JsonToken;

import databind.DeserializationContext;
import databind.Property;
import databind.ValueType;

public abstract class TypeDeserializer
{
    public abstract TypeDeserializer withProperty(Property prop);
    
    /**
     * Method for accessing the way type information is included.
     */
    public abstract TypeInfo.Inclusion getInclusion();

    /**
     * Accessor for the name of the type id property.
     */
    public abstract String getPropertyName();

    /**
     * Method for accessing the resolver that maps type ids to types.
     */
    public abstract TypeIdResolver getIdResolver();

    /**
     * Accessor for the type to use for a value if type id is missing.
     */
    public abstract Class<?> getDefaultImpl();
    
    /*
    /**********************************************************
    /* Public API
    /**********************************************************
     */

    public abstract Object deserializeTypedFromObject(JsonParser p, DeserializationContext ctxt) throws IOException;

    public abstract Object deserializeTypedFromArray(JsonParser p, DeserializationContext ctxt) throws IOException;

    public abstract Object deserializeTypedFromScalar(JsonParser p, DeserializationContext ctxt) throws IOException;
    
    public abstract Object deserializeTypedFromAny(JsonParser p, DeserializationContext ctxt) throws IOException;

    /*
    /**********************************************************
    /* Helper methods for sub-classes
    /**********************************************************
     */

    /**
     * Helper method called when we have a type deserializer but no type
     * information: returns a plain scalar value if the current token is one
     * that fits the base type, {@code null} otherwise.
     */
    public static Object deserializeScalar(JsonParser p, ValueType baseType)
            throws IOException
    {
        Class<?> raw = baseType.rawClass;
        // With no current token the result is null, the same as for a token that fits no branch.
        final JsonToken n = p.currentToken();
        if (n != null) {
            // Token ordinals: 7 text, 8 integer, 9 floating point, 10 true, 11 false
            switch (n.ordinal()) {
                case 7:
                    // isAssignableFrom matches String or any supertype of it, so a base type of
                    // Object or CharSequence also takes the text.
                    if (raw.isAssignableFrom(String.class)) {
                        return p.getText();
                    }
                    break;
                case 8:
                    // Only Integer and its supertypes match. A Long or Short base type gets null
                    // for an integer token, while a Number base takes both integers and doubles.
                    if (raw.isAssignableFrom(Integer.class)) {
                        return p.getIntValue();
                    }
                    break;
                case 9:
                    if (raw.isAssignableFrom(Double.class)) {
                        return p.getDoubleValue();
                    }
                    break;
                case 10:
                    if (raw.isAssignableFrom(Boolean.class)) {
                        return Boolean.TRUE;
                    }
                    break;
                case 11:
                    if (raw.isAssignableFrom(Boolean.class)) {
                        return Boolean.FALSE;
                    }
                    break;
                default:
                    break;
            }
        }
        // Null means no scalar fitted the base type.
        return null;
    }
}
