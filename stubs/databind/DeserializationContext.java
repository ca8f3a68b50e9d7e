// Stand-in for Jackson's DeserializationContext (renamed databind.DeserializationContext): used only as a type by app.typing.*.
package databind;

public abstract class DeserializationContext {
}
