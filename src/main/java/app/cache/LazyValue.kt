/*
 * Caches one value built by the subclass's create(), building it on the first getOrCreate() call
 * with double-checked locking. The setters and peekValue read or replace the volatile field
 * without taking the lock.
 */
package app.cache

import com.strings.decoder.StringDecoder

abstract class LazyValue<T> {

    @Volatile
    private var value: T? = null
    private val lock = Any()

    abstract fun create(): T

    fun setValue(value: T) {
        this.value = value
    }

    fun getOrCreate(): T {

        // Read the volatile field once, so that the check and the return see the same value.
        val cachedValue = value
        if (cachedValue != null)
            return cachedValue

        return synchronized(lock) {

            // Another thread may have created the value while we waited for the lock
            val current = value
            if (current != null)
                return current

            val created = create()
            value = created

            created
        }
    }

    fun setValueDirect(value: T) {
        this.value = value
    }

    fun peekValue(): T? {
        return value
    }

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 180)
    }
}
