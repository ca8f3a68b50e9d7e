// Stand-in for Jackson's JsonToken (renamed json.JsonToken). The constants keep the library's order
// up to VALUE_FALSE, since app.typing.TypeDeserializer switches on ordinals 7 to 11.
package json;

public enum JsonToken {
    NOT_AVAILABLE,
    START_OBJECT,
    END_OBJECT,
    START_ARRAY,
    END_ARRAY,
    FIELD_NAME,
    VALUE_EMBEDDED_OBJECT,
    VALUE_STRING,
    VALUE_NUMBER_INT,
    VALUE_NUMBER_FLOAT,
    VALUE_TRUE,
    VALUE_FALSE
}
