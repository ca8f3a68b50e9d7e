// Stand-in for Jackson's JavaType (renamed databind.ValueType): only the raw class that
// app.typing.TypeDeserializer reads.
package databind;

public abstract class ValueType {

    public Class<?> rawClass;
}
