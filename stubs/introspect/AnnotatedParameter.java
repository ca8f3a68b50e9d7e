// Stand-in for Jackson's AnnotatedParameter (renamed introspect.AnnotatedParameter): the owner and
// index that compat.AnnotationSupportImpl reads.
package introspect;

public abstract class AnnotatedParameter extends Annotated {

    /** The constructor this parameter belongs to, if any. */
    public AnnotatedConstructor owner;

    /** Position of this parameter in the owner's parameter list. */
    public int index;
}
