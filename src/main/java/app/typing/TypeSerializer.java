package app.typing;

import annotation.TypeInfo;

import java.io.IOException;

import app.loader.model.LoadRequest;

import databind.Property;

import errors.Errors;

import json.JsonGenerator;
import json.JsonToken;

/**
 * Base class for serializers that include type information.
 * Instances are built by {@link TypeResolverBuilder}.
 */
public abstract class TypeSerializer
{
    /*
    /**********************************************************
    /* Abstract methods for creating better-typed instance
    /**********************************************************
     */

    /**
     * Returns a serializer to use for the given property.
     */
    public abstract TypeSerializer forProperty(Property prop);

    /*
    /**********************************************************
    /* Abstract methods for writing type ids
    /**********************************************************
     */

    public abstract LoadRequest writeTypePrefix(JsonGenerator gen, LoadRequest typeId) throws IOException;
   
    public abstract LoadRequest writeTypeSuffix(JsonGenerator gen, LoadRequest typeId) throws IOException;
    
    /*
    /**********************************************************
    /* Accessors
    /**********************************************************
     */
    
    /**
     * Accessor for the way this serializer includes type information.
     */
    public abstract TypeInfo.Inclusion getTypeInclusion();

    /**
     * Accessor for name of type identifier to output.
     */
    public abstract String getTypeIdName();

    /*
    /**********************************************************
    /* Non-overridable factories
    /**********************************************************
     */

    /**
     * Factory method used to create id which writeType methods accept.
     */
    public final LoadRequest writeTypePrefixWithClass(Object value, Class<?> cls, JsonToken valueShape)
    {
        // Built as in prepareWritableTypeId, then the id's type is set to cls.
        LoadRequest typeId = prepareWritableTypeId(value, valueShape);
        typeId.type = cls;
        return typeId;
    }

    /**
     * Factory method for constructing instance of type id container.
     * To be used for constructing id and passing it to {@link #writeTypePrefix}
     */
    public final LoadRequest prepareWritableTypeId(Object value, JsonToken valueShape)
    {
        LoadRequest typeId = new LoadRequest(value, valueShape);
        // The inclusion selects the writing mode; some modes also carry the id name
        switch (getTypeInclusion().ordinal()) {
        // Mapping is by Inclusion's declaration order, and reordering that enum silently changes
        // the mode. Only inclusions 0, 3 and 4 also carry the type id name.
        case 0:
            typeId.mode = 3;
            typeId.name = getTypeIdName();
            break;
        case 1:
            typeId.mode = 2;
            break;
        case 2:
            typeId.mode = 1;
            break;
        case 3:
            typeId.mode = 5;
            typeId.name = getTypeIdName();
            break;
        case 4:
            typeId.mode = 4;
            typeId.name = getTypeIdName();
            break;
        default:
            Errors.throwIllegalState();
            // Runs only if throwIllegalState returns. It tells the compiler this branch ends, and
            // would then raise NullPointerException.
            throw null;
        }
        return typeId;
    }
}
