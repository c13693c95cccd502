package app.device.rom.checker

import android.content.Context
import app.crypto2.Decryptor

/** Notch check for ROMs that publish the notch as a system property flag, read by reflection. */
class ReflectiveFlagChecker : DefaultNotch() {

    override fun isEnabled(context: Context): Boolean {
        return try {
            val clazz = context.classLoader.loadClass(Decryptor.decrypt2(byteArrayOf(), 0x3A))
            val getInt = clazz.getMethod(Decryptor.decrypt2(byteArrayOf(), 0x3B), String::class.java, Int::class.javaPrimitiveType)
            getInt.invoke(clazz, Decryptor.decrypt2(byteArrayOf(), 0x3C), 0) == 1
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
