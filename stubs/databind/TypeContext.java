// Stand-in for Jackson's DatabindContext (renamed databind.TypeContext): used only as a type by app.typing.*.
package databind;

public abstract class TypeContext {
}
