/*
 * Persists typed values in a private SharedPreferences file opened on first use through
 * PrefsLoader. Booleans, ints, longs and floats go straight to SharedPreferences. Doubles, byte
 * arrays, Serializable and Parcelable values are turned into strings (decimal text, Base64 or
 * JSON) and written through putString2. Reads of these go through getString with an empty-string
 * default, so an empty stored string is treated the same as a missing key. All writers share one
 * editor and finish with apply(), which updates the in-memory map at once and writes the file in
 * the background.
 */
package app.prefs2

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcelable
import android.util.Base64
import app.cache.files.AppConstants
import app.cache.files.ApplicationHolder
import app.cache.files.JsonUtils
import app.crypto2.Decryptor
import app.logging.core.Logger2
import com.s.j.StringDecoder
import java.io.Serializable

/**
 * [KeyValueStore] implementation that persists data in [SharedPreferences].
 */
class SharedPrefsImpl : KeyValueStore {
    /**
     * Opens the file only on first access; by default, lazy runs PrefsLoader once even if several
     * threads reach it.
     */
    private val prefs by lazy(PrefsLoader)
    /**
     * One editor serves every write method, so each put or remove is applied on its own as soon as
     * apply() is called.
     */
    private val editor by lazy { prefs.edit() }

    companion object {
        @JvmField
        val FILE_NAME = StringDecoder.decode(byteArrayOf(), 86)

        private val LOG_TAG = Decryptor.decrypt2(byteArrayOf(), 101)

    }

    /**
     * Implemented as a function object so that it can be passed directly to lazy.
     */
    object PrefsLoader : (() -> SharedPreferences) {
        override fun invoke(): SharedPreferences {
            return ApplicationHolder.getApplication().getSharedPreferences(StringDecoder.decode(byteArrayOf(), 17), Context.MODE_PRIVATE)
        }
    }

    override fun putBytes(key: String, value: ByteArray) {
        // Stored as Base64 text so that getBytes can read every byte back.
        putString2(key, Base64.encodeToString(value, Base64.NO_WRAP))
    }

    override fun getDouble(key: String, defValue: Double): Double {
        val data = getString(key, "")
        // Returns defValue when nothing is stored or the text does not parse: "" gives defValue,
        // "abc" gives defValue, and "3.5" gives 3.5.
        return if (data.isNotEmpty()) data.toDoubleOrNull() ?: defValue else defValue
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return prefs.getBoolean(key, defaultValue)
    }

    override fun getFloat(key: String, defaultValue: Float): Float {
        return prefs.getFloat(key, defaultValue)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return prefs.getInt(key, defaultValue)
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return prefs.getLong(key, defaultValue)
    }

    override fun getString(key: String, defaultValue: String): String {
        // getString can return null, for example when the default is null, so the default is used
        // again to keep the return type non-null.
        return prefs.getString(key, defaultValue) ?: defaultValue
    }

    override fun putLong2(key: String, value: Long){
        editor.putLong(key, value).apply()
    }

    override fun <T : Serializable> getSerializable(key: String, clazz: Class<T>): T? {
        // A missing key passes "" to fromJson2; the result in that case is whatever JsonUtils
        // returns.
        val data = getString(key, "")
        return JsonUtils.fromJson2(data, clazz)
    }

    override fun putString2(key: String, value: String){
        editor.putString(key, value).apply()
    }

    override fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? {
        val  data = getString(key, "")
        return JsonUtils.fromJson2(data, clazz)
    }

    override fun putFloat2(key: String, value: Float){
        editor.putFloat(key, value).apply()
    }

    override fun putInt2(key: String, value: Int){
        editor.putInt(key, value).apply()
    }

    override fun clear2() {
        editor.clear().apply()
    }

    override fun getBytes(key: String): ByteArray? {
        val data = getString(key, "")
        // An empty array is encoded as "", so storing ByteArray(0) reads back as null rather than
        // as an empty array.
        return if (data.isNotEmpty()) Base64.decode(data, Base64.NO_WRAP) else null
    }

    override fun putDouble(key: String, value: Double){
        putString2(key, value.toString())
    }

    override fun putSerializable(key: String, value: Serializable){
        // When toJson2 returns null, nothing is written and any earlier value under the key stays;
        // a log entry that includes the value is written instead.
        JsonUtils.toJson2(value)?.let {
            putString2(key, it)
        } ?: kotlin.run {
            Logger2.LogPrinter.log(AppConstants.instance, Decryptor.decrypt2(byteArrayOf(), 57),  Decryptor.decrypt2(byteArrayOf(), 221)+ value + Decryptor.decrypt2(byteArrayOf(), 75), null)
        }
    }

    override fun putBoolean2(key: String, value: Boolean){
        editor.putBoolean(key, value).apply()
    }

    override fun putParcelable(key: String, value: Parcelable){
        // Same as putSerializable: a failed conversion leaves the key unchanged and only writes a
        // log entry.
        JsonUtils.toJson2(value)?.let {
            putString2(key, it)
        } ?: kotlin.run {
            Logger2.LogPrinter.log(AppConstants.instance, Decryptor.decrypt2(byteArrayOf(), 69),StringDecoder.decode(byteArrayOf(), 131)+ value + StringDecoder.decode(byteArrayOf(), 244), null)
        }
    }

    override fun remove(key: String) {
        editor.remove(key).apply()
    }

}
