package app.reflect

/**
 * Reads fields by reflection from a class set first.
 */
class ReflectionHelper private constructor(private val type: Class<*>) {

    /** The static field [name] of the class; null when there is none. */
    fun readValue(name: String): Any? = readField(null, name)

    /** The field [name] of [target] (static when [target] is null); null when there is none. */
    fun readField(target: Any?, name: String): Any? = try {
        type.getDeclaredField(name).apply { isAccessible = true }.get(target)
    } catch (e: ReflectiveOperationException) {
        null
    }

    companion object {
        fun setTargetClass(type: Class<*>) = ReflectionHelper(type)
    }
}
