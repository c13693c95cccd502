/*
 * Process-wide key-value store over a private SharedPreferences file, opened lazily on first use
 * under a decoded name. Getters return the given default, or an empty string, for missing keys.
 * Setters go through edit, which commits asynchronously, and return the value written. Booleans
 * are kept as ints, so getBoolean and putBoolean must be used together.
 */
package app.cache.store2

import android.content.Context
import android.content.SharedPreferences
import app.base.support.AppHolder
import app.crypto2.Decryptor
import com.google.gson.Gson

object KvStore {
    private val prefs: SharedPreferences by lazy {
        AppHolder.application.getSharedPreferences(
            Decryptor.decrypt2(byteArrayOf(), 128),
            Context.MODE_PRIVATE
        )
    }

    private fun edit(block: SharedPreferences.Editor.() -> Unit) {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        prefs.edit().apply(block).apply()
    }

    private fun gson(): Gson = AppHolder.appComponent.createGson()

    /**
     * A missing key or a stored null both yield an empty string.
     */
    fun getString(key: String): String = prefs.getString(key, "") ?: ""

    fun getInt3(key: String, default_: Int = 0): Int = prefs.getInt(key, default_)

    fun getLong3(key: String, default_: Long = 0L): Long = prefs.getLong(key, default_)

    // Booleans are stored as ints (1/0)
    fun getBoolean(key: String, default_: Boolean = false): Boolean =
        prefs.getInt(key, if (default_) 1 else 0) != 0

    fun putString(key: String, value: String): String {
        edit { putString(key, value) }
        return value
    }

    fun putInt(key: String, value: Int): Int {
        edit { putInt(key, value) }
        return value
    }

    fun putLong(key: String, value: Long): Long {
        edit { putLong(key, value) }
        return value
    }

    fun putBoolean(key: String, value: Boolean): Boolean {
        edit { putInt(key, if (value) 1 else 0) }
        return value
    }

    fun delete(key: String): Boolean {
        edit { remove(key) }
        // Always reports true, even if the key was absent.
        return true
    }

    fun putObject2(key: String, value: Any): String {
        // Text is stored unchanged rather than as a quoted JSON string; every other value is
        // serialized with Gson.
        val s = if (value is CharSequence) value.toString() else gson().toJson(value)
        return putString(key, s)
    }
}
