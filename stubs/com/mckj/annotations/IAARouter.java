/*
 * Stand-in for the mckj router library's IAARouter annotation, which no registry serves: it marks the services
 * that the library's build step lists for its router.
 */
package com.mckj.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface IAARouter {
}
