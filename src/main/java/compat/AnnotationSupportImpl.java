/*
 * Answers the AnnotationSupport lookups from the java.beans ConstructorProperties and Transient
 * annotations. Each method returns null rather than false when its annotation is missing, so
 * callers can tell "no information" from a negative answer.
 */
package compat;

import java.beans.ConstructorProperties;
import java.beans.Transient;

import binding.PropertyName;
import introspect.Annotated;
import introspect.AnnotatedConstructor;
import introspect.AnnotatedParameter;

public class AnnotationSupportImpl extends AnnotationSupport {
    @Override
    public final PropertyName findImplicitName(AnnotatedParameter param) {
        AnnotatedConstructor ctor = param.owner;
        if (ctor != null) {
            ConstructorProperties props = (ConstructorProperties) ctor.getAnnotation(ConstructorProperties.class);
            if (props != null) {
                String[] names = props.value();
                int ix = param.index;

                // Names are matched by parameter position; an index past the end of the list gets
                // no name, e.g. names {"x", "y"} and index 2 return null.
                if (ix < names.length) {
                    return PropertyName.construct(names[ix]);
                }
            }
        }
        return null;
    }

    @Override
    public final Boolean findTransient(Annotated a) {
        Transient t = (Transient)a.getAnnotation(Transient.class);
        if (t != null) {
            // The annotation's own value is returned, so @Transient(false) gives FALSE, not null.
            return t.value();
        }
        return null;
    }

    @Override
    public final Boolean hasConstructorProperties(Annotated ac) {
        ConstructorProperties props = (ConstructorProperties) ac.getAnnotation(ConstructorProperties.class);
        if (props != null) {
            return Boolean.TRUE;
        }
        return null;
    }
}
