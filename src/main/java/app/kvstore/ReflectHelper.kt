/*
 * Reflection helpers read a declared field or call a declared static method by name, making it
 * accessible first and returning null on any exception, such as a missing member or a failed
 * access.
 */
package app.kvstore

import java.lang.reflect.Field
import java.lang.reflect.Method

object ReflectHelper {

    /**
     * 获取任意对象（包括私有字段）的字段值
     */
    fun <T> getFieldValue(obj: Any?, clazz: Class<*>, fieldName: String): T? {
        return try {
            // getDeclaredField searches only clazz, not its superclasses; pass a null obj for a
            // static field.
            val field: Field = clazz.getDeclaredField(fieldName)
            field.isAccessible = true
            @Suppress("UNCHECKED_CAST")
            field.get(obj) as T?
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 反射调用任意静态方法
     */
    fun <T> invokeStaticMethod(
        clazz: Class<*>,
        methodName: String,
        parameterTypes: Array<Class<*>>,
        vararg args: Any?
    ): T? {
        return try {
            val method: Method = clazz.getDeclaredMethod(methodName, *parameterTypes)
            method.isAccessible = true
            // The cast to T is unchecked, so a wrong T fails later at the caller, not here.
            @Suppress("UNCHECKED_CAST")
            method.invoke(null, *args) as T?
        } catch (e: Exception) {
            null
        }
    }
}
