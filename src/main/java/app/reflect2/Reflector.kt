package app.reflect2

/**
 * Calls a method by reflection: on an object ([from]) or, static, on a class named ([on]).
 */
class Reflector private constructor(private val type: Class<*>, private val target: Any?) {

    private var result: Any? = null

    /** Calls [name] with [args], finding the method by the arguments' classes. */
    fun call(name: String, args: Array<Any?>): Reflector =
        call(name, args.map { it?.javaClass ?: Any::class.java }.toTypedArray(), args)

    fun call(name: String, parameterTypes: Array<Class<*>>, args: Array<Any?>): Reflector {
        val method = findMethod(type, name, parameterTypes)
        method.isAccessible = true
        result = method.invoke(target, *args)
        return this
    }

    /** The last call's result. */
    fun get(): Any? = result

    private fun findMethod(start: Class<*>, name: String, parameterTypes: Array<Class<*>>): java.lang.reflect.Method {
        var c: Class<*>? = start
        while (c != null) {
            try {
                return c.getDeclaredMethod(name, *parameterTypes)
            } catch (e: NoSuchMethodException) {
                c.declaredMethods.firstOrNull { it.name == name && it.parameterTypes.size == parameterTypes.size }
                    ?.let { return it }
            }
            c = c.superclass
        }
        throw NoSuchMethodException(name)
    }

    companion object {
        fun from(target: Any): Reflector = Reflector(target.javaClass, target)

        fun on(className: String): Reflector = Reflector(Class.forName(className), null)
    }
}
