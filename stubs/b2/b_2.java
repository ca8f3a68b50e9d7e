// Stand-in for Jackson's AnnotatedClass (obfuscated b2.b_2): used only as a type by app.loader.model.Parser.
package b2;

public abstract class b_2 {
}
