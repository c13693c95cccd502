package app.events

/**
 * Answers a value for a value: a filter's verdict on an item.
 */
fun interface Predicate<T, R> {
    fun test(t: T): R
}
