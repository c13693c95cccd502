/*
 * Notch policy that loads classes by decoded name through the context's class loader and calls
 * their no-argument methods reflectively. isEnabled returns the boolean from one such call.
 * getBounds, using a second class, checks a flag again and, when it is set, takes the second
 * element of an integer array as the inset before passing it to rotatedInsets.
 */
package app.device.rom.checker

import android.content.Context
import android.graphics.Rect
import app.crypto2.Decryptor
import com.s.j.StringDecoder

class ReflectionNotch : DefaultNotch() {

    private fun queryBooleanFlag(context: Context): Boolean {
        val className: String = StringDecoder.decode(byteArrayOf(), 0x7A)
        var clazz: Class<*>
        // A missing class or method yields false here. Other reflection failures are not caught
        // and reach the caller.
        try {
            clazz = context.classLoader.loadClass(className)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
            return false
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
            return false
        }
        val methodBooleanName: String = Decryptor.decrypt2(byteArrayOf(), 0x00)
        return try {
            // Only the two exceptions below are handled, so a null result's NullPointerException,
            // a failed Boolean cast or an invocation error propagates out of isEnabled.
            val result = clazz.getMethod(methodBooleanName).invoke(clazz)
                ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 0xE9))
            result as Boolean
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
            false
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
            false
        }
    }

    override fun isEnabled(context: Context): Boolean {
        return queryBooleanFlag(context)
    }

    override fun getBounds(context: Context): Rect {
        var inset = 0
        try {
            val className: String = Decryptor.decrypt2(byteArrayOf(), 0x95)
            val clazz = context.classLoader.loadClass(className)
            val methodBooleanName: String = StringDecoder.decode(byteArrayOf(), 0x64)
            val result = clazz.getMethod(methodBooleanName).invoke(clazz)
                ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 0xE4))
            val isNotch = result as Boolean

            // The area array is fetched even when the flag is false, so a failure there still
            // leaves the inset at 0.
            val methodAreaName: String = Decryptor.decrypt2(byteArrayOf(), 0x6D)
            val area = (clazz.getMethod(methodAreaName).invoke(clazz)
                ?: throw NullPointerException(Decryptor.decrypt2(byteArrayOf(), 0x41))) as IntArray
            if (isNotch) {
                // Index 1 supplies the inset; for example, an array {100, 80} gives 80.
                inset = area[1].toString().toInt()
            }
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return rotatedInsets(context, inset)
    }
}
