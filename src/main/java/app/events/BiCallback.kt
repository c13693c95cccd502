package app.events

/** Takes two values, e.g. an event and its message. */
fun interface BiCallback<A, B> {
    fun accept(a: A, b: B)
}
