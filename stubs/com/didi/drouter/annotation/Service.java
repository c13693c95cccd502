/*
 * Stand-in for DRouter's @Service annotation (io.github.didi:drouter-api, not served by any registry):
 * marks a class as the implementation of the service interfaces named in function, with a cache mode.
 */
package com.didi.drouter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Service {
    Class<?>[] function();

    int cache() default 0;
}
