/*
 * Wraps an optional value together with three state flags whose values are set by the subclass.
 * hasValue checks only that value is non-null and does not depend on the flags. The private
 * constructor limits subclasses to the three nested ones, and each keeps its flags in private
 * fields set at construction.
 */
package app.lifecycle.rx.bindings

abstract class ValueHolder<T>  private constructor(
    val value: T? = null,
    val key: String? = null,
) {
    open fun hasValue(): Boolean {
        return value != null
    }

    abstract fun isAbsent(): Boolean

    abstract fun isPresent(): Boolean

    abstract fun isFixed(): Boolean

    /**
     * Reports present, not absent and not fixed, whatever value holds, null included.
     */
    class DefaultValue<T>(value: T? = null) : ValueHolder<T>(value) {

        override fun isAbsent(): Boolean = absent

        override fun isPresent(): Boolean = present

        override fun isFixed(): Boolean = fixed

        private val present: Boolean = true
        private var absent: Boolean = false
        private var fixed: Boolean = false
    }

    /**
     * Keeps the key but reports absent and not present, even when a value is given.
     */
    class NamedValue<T>(key: String, value: T? = null) : ValueHolder<T>(value, key) {


        override fun isAbsent(): Boolean = absent

        override fun isPresent(): Boolean = present

        override fun isFixed(): Boolean = fixed

        private var present: Boolean = false
        private val absent: Boolean = true
        private var fixed: Boolean = false
    }


    /**
     * Reports fixed; value may be null, in which case hasValue is false.
     */
    class NullableValue<T>(value: T?) : ValueHolder<T>(value) {


        override fun isAbsent(): Boolean = present

        override fun isPresent(): Boolean = absent

        override fun isFixed(): Boolean = fixed

        private var absent: Boolean = false
        private var present: Boolean = false
        private val fixed: Boolean = true
    }
}
