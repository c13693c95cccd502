/*
 * Holds one replaceable Gson shared by all callers and parses JSON arrays into lists of a given
 * element class.
 */
package app.json

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** The app's shared Gson, and list parsing that reports failures to the error listener. */
object GsonHelper {

    private var current: Gson = Gson()
    private var errorListener: ErrorListener? = null

    @JvmStatic
    fun setGson(gson: Gson) {
        current = gson
    }

    @JvmStatic
    fun getGson(): Gson = current

    @JvmStatic
    fun setErrorListener(listener: ErrorListener?) {
        errorListener = listener
    }

    @JvmStatic
    fun <T> parseList(json: String?, type: Class<T>): List<T>? {
        // Null or empty text returns null without calling the listener.
        if (json.isNullOrEmpty()) return null
        return try {
            // getParameterized builds List of type at runtime, so the elements are real instances
            // of type rather than generic maps.
            current.fromJson<List<T>>(json, TypeToken.getParameterized(List::class.java, type).type)
        } catch (e: Exception) {
            // The listener receives the raw JSON as its message, and the method still returns
            // null.
            errorListener?.e(json, e)
            null
        }
    }
}
