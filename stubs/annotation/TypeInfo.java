// Stand-in for Jackson's @JsonTypeInfo (renamed annotation.TypeInfo): only the nested enums app.typing.*
// use. Inclusion keeps the library's order, which app.typing.TypeSerializer switches on by ordinal.
package annotation;

public @interface TypeInfo {

    /** How the type id is included (JsonTypeInfo.As). */
    enum Inclusion {
        PROPERTY,
        WRAPPER_OBJECT,
        WRAPPER_ARRAY,
        EXTERNAL_PROPERTY,
        EXISTING_PROPERTY
    }

    /** Kind of type id (JsonTypeInfo.Id); used only as a type. */
    enum IdKind {
    }
}
