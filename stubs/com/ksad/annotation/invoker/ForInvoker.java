// Stand-in for the Kuaishou ad SDK's invoker annotation (outside code): marks the method, by id, into which the
// calls to the @InvokeBy methods of that id go.
package com.ksad.annotation.invoker;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface ForInvoker {
    String methodId();
}
