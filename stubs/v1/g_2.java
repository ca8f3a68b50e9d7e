// Stand-in for Jackson's MapperConfig: used only as a type by app.loader.model.Parser.
package v1;

public abstract class g_2 {
}
