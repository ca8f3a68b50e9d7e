// Stand-in for Jackson's BeanProperty (renamed databind.Property): used only as a type by app.typing.*.
package databind;

public interface Property {
}
