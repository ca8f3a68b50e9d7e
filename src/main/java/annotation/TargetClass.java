/*
 * Runtime-retained annotation for types and fields that holds one Class reference, readable
 * through reflection at runtime.
 */
package annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface TargetClass {
    Class<?> value();
}
