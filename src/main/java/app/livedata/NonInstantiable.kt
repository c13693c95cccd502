/*
 * Declares an abstract sealed class with no members, which cannot be instantiated directly.
 */
package app.livedata

sealed class NonInstantiable
