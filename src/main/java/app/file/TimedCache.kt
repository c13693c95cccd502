package app.file

/** Holds one value for [ttlMillis] after it was set; afterwards it reads as unset. */
class TimedCache<T>(private val ttlMillis: Long) {

    private var value: T? = null
    private var setAt = 0L

    @Synchronized
    fun get(): T? {
        if (value != null && System.currentTimeMillis() - setAt >= ttlMillis) {
            value = null
        }
        return value
    }

    @Synchronized
    fun set(value: T) {
        this.value = value
        setAt = System.currentTimeMillis()
    }
}
