// Stand-in for Jackson's AnnotatedMember: used only as a type by app.loader.model.Parser.
package b2;

public abstract class h_2 {
}
