/*
 * Property delegate that computes its value lazily. The primary Callable runs when the stored
 * value is null, and the fallback runs if that also yields null; any non-null result is cached for
 * later reads.
 */
package app.rx.livedata

import java.util.concurrent.Callable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

open class CallableProperty<T>(
    private val initializer: Callable<T>,
    private val fallbackInitializer: Callable<T>
) : ReadWriteProperty<Any?, T> {

    private var value: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (value == null) {
            value = initializer.call()
        }
        // If both callables return null, the !! below throws NullPointerException.
        if (value == null) {
            value = fallbackInitializer.call()
        }
        return value!!
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // Assigning null clears the cache, so the next read runs the initializers again.
        this.value = value
    }
}
