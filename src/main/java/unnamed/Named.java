/*
 * A runtime-retained qualifier that carries one string value and is itself marked as a
 * BindingAnnotation.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(value=RetentionPolicy.RUNTIME)
@BindingAnnotation
public @interface Named {

  String value() default "";

}
