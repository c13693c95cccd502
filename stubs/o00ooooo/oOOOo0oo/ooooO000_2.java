/*
 * Stand-in for the renamed Retrofit that the app bundles (no registry serves it under these names):
 * marks a service method as an HTTP GET of the given path.
 */
package o00ooooo.oOOOo0oo;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ooooO000_2 {
    String value() default "";
}
