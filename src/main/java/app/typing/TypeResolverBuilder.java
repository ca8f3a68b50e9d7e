package app.typing;

import annotation.TypeInfo;

import java.util.Collection;

import databind.DeserializeConfig;
import databind.SerializeConfig;
import databind.ValueType;

/**
 * Builder used for constructing {@link TypeSerializer} and
 * {@link TypeDeserializer} instances.
 */
public interface TypeResolverBuilder<T extends TypeResolverBuilder<T>>
{
    public Class<?> getDefaultImpl();

    /**
     * Configuring methods return T, the implementing builder's own type, so calls chain without
     * casts.
     */
    public T init(TypeInfo.IdKind idType, TypeIdResolver res);
    
    /**
     * Method for constructing {@link TypeSerializer}, given
     * initialization arguments
     */
    public TypeSerializer buildTypeSerializer(SerializeConfig config,
            ValueType baseType, Collection<NamedType> subtypes);

    /**
     * Method for constructing {@link TypeDeserializer}, given
     * initialization arguments
     */
    public TypeDeserializer buildTypeDeserializer(DeserializeConfig config,
            ValueType baseType, Collection<NamedType> subtypes);

    public T setDefaultImpl(Class<?> defaultImpl);

    public T setTypePropertyName(String s);
    
    public T setTypeIdVisible(boolean isVisible);
    
    public T setInclusion(TypeInfo.Inclusion includeAs);
}
