/*
 * Wraps one Class object so that its methods can be invoked and its fields read by name at run
 * time. A caller builds an instance with create, then uses call or getField. Each of these looks
 * the member up first among the class's declared members, then among its public ones, makes it
 * accessible, and applies it to the given target, or to null for static members. Failures are
 * logged and return null instead of throwing.
 */
package app.detect.env

import app.common.util.log.debug.output.Logger2
import app.crypto2.Decryptor
import com.strings.codec.StringDecoder
import java.lang.reflect.Field
import java.lang.reflect.Method

class ReflectionAccessor {

    /**
     * Set only by create, and every lookup dereferences it with !!.
     */
    private var clazz: Class<*>? = null

    companion object {
        private val results = Decryptor.decrypt2(byteArrayOf(), 197)

        fun create(c: Class<*>): ReflectionAccessor {
            val accessor = ReflectionAccessor()
            accessor.clazz = c
            return accessor
        }
    }

    private fun findMethod(name: String, argsTypes: Array<Class<*>>): Method? {
        return try {
            val method = clazz!!.getDeclaredMethod(name, *argsTypes)
            method.isAccessible = true
            method
        } catch (e: Exception) {
            try {
                val method = clazz!!.getMethod(name, *argsTypes)
                method.isAccessible = true
                method
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
                null
            }
        }
    }

    private fun findField(name: String): Field? {
        return try {
            val field = clazz!!.getDeclaredField(name)
            field.isAccessible = true
            field
        } catch (e: Exception) {
            try {
                val field = clazz!!.getField(name)
                field.isAccessible = true
                field
            } catch (ex: Exception) {
                ex.printStackTrace()
                null
            }
        }
    }

    /**
     * Parameter types come from each value's runtime class, so 5 yields Integer and the lookup
     * matches only a method declared with exactly those types.
     */
    private fun argTypes(values: Array<Any>): Array<Class<*>> {
        return values.map { it.javaClass }.toTypedArray()
    }

    fun <T> call(target: Any? = null, methodName: String, values: Array<Any>): T? {
        var result: Any? = null
        try {
            val method = findMethod(methodName, argTypes(values))
            result = method?.invoke(target, *values)
        } catch (e: Exception) {
            // 打印日志的字符串，加解密
            Logger2.log(
                StringDecoder.decode(byteArrayOf(), 106),
                Decryptor.decrypt2(byteArrayOf(),237) + e.message
            )
        }
        // This cast is unchecked, so a wrong T shows up as a ClassCastException where the caller
        // uses the result, not here.
        return result as T?
    }

    fun <T> getField(target: Any? = null, fieldName: String): T? {
        var result: Any? = null
        try {
            val field = findField(fieldName)
            result = field?.get(target)
        } catch (e: Exception) {
            // 打印日志的字符串，加解密
            Logger2.log(
                StringDecoder.decode(byteArrayOf(), 60),
                Decryptor.decrypt2(byteArrayOf(),11) + e.message
            )
        }
        return result as T?
    }

}
