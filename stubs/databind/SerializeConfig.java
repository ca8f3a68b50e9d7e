// Stand-in for Jackson's SerializationConfig (renamed databind.SerializeConfig): used only as a type by app.typing.*.
package databind;

public abstract class SerializeConfig {
}
