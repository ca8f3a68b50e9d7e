// Stand-in for Jackson's AnnotatedConstructor (renamed introspect.AnnotatedConstructor).
package introspect;

public abstract class AnnotatedConstructor extends Annotated {
}
