package app.registry

import java.util.ServiceLoader

/**
 * The app's service registry: the implementations of a service type are the ones its
 * META-INF/services file names, created in that order.
 */
object AppContextHolder {

    fun <T> builderFor(type: Class<T>) = Builder(type)

    class Builder<T>(private val type: Class<T>) {
        private var tag = ""

        /** Picks the implementation whose simple class name is [tag]. */
        fun withTag(tag: String) = apply { this.tag = tag }

        fun getAll(): List<T> = ServiceLoader.load(type, type.classLoader).toList()

        fun get(): T? = getAll().firstOrNull { tag.isEmpty() || it!!::class.java.simpleName == tag }
    }
}
