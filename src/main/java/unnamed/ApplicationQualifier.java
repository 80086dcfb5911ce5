package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * qualifies the application's own instance of a type, such as its Context or Resources
 */
@Documented
@Retention(value=RetentionPolicy.RUNTIME)
@BindingAnnotation
public @interface ApplicationQualifier {}
