/*
 * A runtime annotation marked with ScopeAnnotation.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@ScopeAnnotation
@Retention(value=RetentionPolicy.RUNTIME)
public @interface Singleton {}
