/*
 * Declares something that reports a type and yields annotations by class.
 */
package app.util;

import java.lang.annotation.Annotation;

public interface Annotatable {

    <T extends Annotation> T getAnnotation(Class<T> type);

    Class getType();
}
