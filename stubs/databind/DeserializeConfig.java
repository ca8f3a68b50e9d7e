// Stand-in for Jackson's DeserializationConfig (renamed databind.DeserializeConfig): used only as a type by app.typing.*.
package databind;

public abstract class DeserializeConfig {
}
