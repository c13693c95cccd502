/*
 * Looks up implementations through the builder that AppContextHolder returns for a class, either
 * as a list or as a single instance.
 */
package app.locator

import app.registry.AppContextHolder

/**
 * Service locator: resolves the registered implementations of a type.
 */
object ServiceLocator {

    @Suppress("UNCHECKED_CAST")
    fun <T> getAll(targetClass: Class<T>): List<T> {
        return AppContextHolder.builderFor(targetClass).getAll() as List<T>
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getInstance(targetClass: Class<T>, qualifier: String = ""): T {
        val builder = AppContextHolder.builderFor(targetClass)
        // An empty qualifier, which is the default, skips withTag, so the untagged instance is
        // fetched.
        if (qualifier.isNotEmpty()) {
            builder.withTag(qualifier)
        }
        return builder.get() as T
    }
}
