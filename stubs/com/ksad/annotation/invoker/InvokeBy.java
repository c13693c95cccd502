// Stand-in for the Kuaishou ad SDK's invoker annotation (outside code): marks a static method that the invoker
// class's method with the given id calls (the SDK generates those calls; here the invoker classes list them).
package com.ksad.annotation.invoker;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface InvokeBy {
    Class<?> invokerClass();

    String methodId();
}
