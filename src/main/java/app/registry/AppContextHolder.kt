package app.registry

import app.activityresult.core.service.AppContextHolder as ServiceRegistry

/**
 * A lookup of the services the router's service registry holds for one interface; a tag narrows it to the
 * implementation of that simple class name.
 */
class AppContextHolder<T> private constructor(private val services: ServiceRegistry<T>) {

    private var tag = ""

    fun withTag(tag: String): AppContextHolder<T> = apply { this.tag = tag }

    fun getAll(): List<T> = services.getResults()

    fun get(): T? = getAll().firstOrNull { tag.isEmpty() || it!!::class.java.simpleName == tag }

    companion object {
        @JvmStatic
        fun <T> builderFor(function: Class<T>): AppContextHolder<T> = AppContextHolder(ServiceRegistry.of(function))
    }
}
