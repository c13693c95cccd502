/*
 * Stand-in for the renamed Retrofit that the app bundles (no registry serves it under these names):
 * a service method parameter sent as the named query parameter (left out when null).
 */
package o00ooooo.oOOOo0oo;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface oo0OO0oO {
    String value();
}
