// Stand-in for Jackson's Annotated (renamed introspect.Annotated): the annotation lookup that
// compat.AnnotationSupportImpl calls.
package introspect;

import java.lang.annotation.Annotation;

public abstract class Annotated {

    public abstract <A extends Annotation> A getAnnotation(Class<A> annoClass);
}
