package app.file

import android.os.SystemClock

/**
 * Holds one value for [ttlMillis] after it was put.
 */
class AdDelegate<T>(private val ttlMillis: Long) {

    private var value: T? = null
    private var putAt = 0L

    /** The value, or null once it is older than its time to live. */
    fun get(): T? = value.takeIf { SystemClock.elapsedRealtime() - putAt < ttlMillis }

    fun put(value: T) {
        this.value = value
        putAt = SystemClock.elapsedRealtime()
    }
}
