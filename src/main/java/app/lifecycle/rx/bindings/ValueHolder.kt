package app.lifecycle.rx.bindings

/**
 * A state a screen shows: a value, a value that may be missing, or a named state (such as an error) with or
 * without a value.
 */
sealed class ValueHolder<T>(val value: T?) {

    class DefaultValue<T>(value: T) : ValueHolder<T>(value)

    class NullableValue<T>(value: T?) : ValueHolder<T>(value)

    class NamedValue<T>(val name: String, value: T? = null) : ValueHolder<T>(value)
}
