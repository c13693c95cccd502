/*
 * Converts between JSON text and objects with Gson, printing any exception and returning null
 * instead of throwing; each call makes its own Gson, so no state is shared.
 */
package app.file

import com.google.gson.Gson

import java.lang.reflect.Type

/**
 *
 *JSON转换实体
 */
object JsonUtils {


    fun <T> fromJson3(json: String, clazz: Class<T>): T? {
        return try {
            val gson = Gson()
            gson.fromJson(json, clazz)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Takes a Type so that generic targets keep their type arguments.
     */
    fun <T> fromJsonType(json: String, type: Type): T? {
        return try {
            val gson = Gson()
            gson.fromJson(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }



    fun toJson3(obj: Any): String? {
        return try {
            val gson = Gson()
            gson.toJson(obj)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
