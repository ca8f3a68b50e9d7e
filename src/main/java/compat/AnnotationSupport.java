/*
 * Declares three annotation lookups and creates one shared instance from AnnotationSupportImpl
 * when the class initializes; callers read INSTANCE and must allow for it being null.
 */
package compat;

import binding.PropertyName;
import introspect.Annotated;
import introspect.AnnotatedParameter;
import util.ClassUtil;

public abstract class AnnotationSupport {
    public abstract PropertyName findImplicitName(AnnotatedParameter annotatedParameter);

    public abstract Boolean findTransient(Annotated annotated);

    public abstract Boolean hasConstructorProperties(Annotated annotated);

    public static final AnnotationSupport INSTANCE;
    static {
        AnnotationSupport anno = null;
        // Catching Throwable also covers Errors, such as a failed class load, not only exceptions.
        try {
            anno = ClassUtil.createInstance(
                AnnotationSupportImpl.class, false);
        } catch (Throwable t) {
            // stays null if the implementation can't be created
        }
        INSTANCE = anno;
    }
}
