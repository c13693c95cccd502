package app.events

/** Takes one value: a result, a state or a flag. */
fun interface Callback2<T> {
    fun accept(t: T)
}
