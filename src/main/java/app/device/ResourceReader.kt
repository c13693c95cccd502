/*
 * Reads a resource by name from the app's own package and returns its string as text, int or
 * boolean, with a fixed fallback whenever lookup or parsing throws.
 */
package app.device

import android.content.Context
import app.crypto2.Decryptor
import com.s.j.StringDecoder

object ResourceReader {
    fun getString4(context: Context, name: String): String = try {
        val id = context.resources.getIdentifier(name, StringDecoder.decode(byteArrayOf(), 58), context.getPackageName())
        context.resources.getString(id)
    } catch (e: Exception) {
        ""
    }

    fun getInt(context: Context, resourceName: String): Int {
        return try {
            val identifier = context.resources.getIdentifier(resourceName, Decryptor.decrypt2(byteArrayOf(), 112), context.packageName)
            // Non-numeric text such as "12a" also yields -1, indistinguishable from a stored -1.
            context.resources.getString(identifier).toIntOrNull() ?: -1
        } catch (e: Exception) { -1 }
    }
    fun getBoolean(context: Context, resourceName: String): Boolean {
        return try {
            val i = context.resources.getIdentifier(resourceName, Decryptor.decrypt2(byteArrayOf(), 0xF0), context.packageName)
            // toBoolean is true only for "true" in any case.
            context.resources.getString(i).toBoolean()
        } catch (e: Exception) { false }
    }
}
