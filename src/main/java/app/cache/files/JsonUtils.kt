/*
 * Wraps Gson parsing and serialization so that any exception is printed and turned into a null
 * result instead of being thrown.
 */
package app.cache.files

import com.google.gson.Gson
import java.lang.reflect.Type

object JsonUtils {

    fun <T> fromJson2(json: String, clazz: Class<T>): T? {
        return try {
            // A new Gson is built on each call, and Gson also returns null for empty input, so
            // null does not only mean failure.
            Gson().fromJson(json, clazz)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun <T> fromJsonType(json: String, type: Type): T? {
        return try {
            Gson().fromJson(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun toJson2(data: Any): String? {
        return try {
            Gson().toJson(data)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
