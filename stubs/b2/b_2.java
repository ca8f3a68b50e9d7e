// Stand-in for Jackson's AnnotatedClass: used only as a type by app.loader.model.Parser.
package b2;

public abstract class b_2 {
}
