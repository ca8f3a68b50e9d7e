/*
 * Runtime-retained annotation for fields and methods that gives a primary name in value and
 * optional extra names, readable through reflection.
 */
package annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface FieldAlias {
    String value();
    String[] alternate() default {};  // 备选字段名
}
