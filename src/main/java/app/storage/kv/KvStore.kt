/*
 * Implements KeyValueStore on a single MMKV instance, mapping each typed put and get to the
 * matching MMKV encode or decode call. Serializable values go through JsonUtils and are stored as
 * JSON strings under the same key. Parcelable and byte array values are encoded by MMKV directly.
 */
package app.storage.kv

import android.os.Parcelable
import app.cache.files.JsonUtils
import app.crypto2.Decryptor
import app.prefs2.KeyValueStore
import com.tencent.mmkv.MMKV
import java.io.Serializable

/**
 * 基于 MMKV 的 [KeyValueStore] 实现；Serializable 对象以 JSON 字符串形式保存。
 */
class KvStore : KeyValueStore {
    /**
     * Opened lazily on first access, so MMKV must be initialized before any read or write. Every
     * method shares this one instance.
     */
    private val store: MMKV by lazy {
        MMKV.mmkvWithID(Decryptor.decrypt2(byteArrayOf(), 59))
    }

    override fun putString2(key: String, value: String) {
        store.encode(key, value)
    }

    override fun getString(key: String, defValue: String): String {
        // The Elvis fallback keeps the result non-null even if the decode returns null.
        return store.decodeString(key, defValue) ?: defValue
    }

    override fun putInt2(key: String, value: Int) {
        store.encode(key, value)
    }

    override fun getInt(key: String, defValue: Int): Int {
        return store.decodeInt(key, defValue)
    }

    override fun putFloat2(key: String, value: Float) {
        store.encode(key, value)
    }

    override fun getFloat(key: String, defValue: Float): Float {
        return store.decodeFloat(key, defValue)
    }

    override fun remove(key: String) {
        store.remove(key)
    }

    override fun putLong2(key: String, value: Long) {
        store.encode(key, value)
    }

    override fun getLong(key: String, defValue: Long): Long {
        return store.decodeLong(key, defValue)
    }

    override fun putBoolean2(key: String, value: Boolean) {
        store.encode(key, value)
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        return store.decodeBool(key, defValue)
    }

    /**
     * Removes every key in this MMKV instance, including keys written by other callers.
     */
    override fun clear2() {
        store.clearAll()
    }

    override fun putDouble(key: String, value: Double) {
        store.encode(key, value)
    }

    override fun getDouble(key: String, defValue: Double): Double {
        return store.decodeDouble(key, defValue)
    }

    override fun putBytes(key: String, bytes: ByteArray) {
        store.encode(key, bytes)
    }

    override fun getBytes(key: String): ByteArray? {
        return store.decodeBytes(key)
    }

    override fun putSerializable(key: String, value: Serializable) {
        // If JSON conversion yields null or an empty string, nothing is written and any earlier
        // value under the key stays.
        val json = JsonUtils.toJson2(value)
        if (!json.isNullOrEmpty()) {
            putString2(key, json)
        }
    }

    override fun <T : Serializable> getSerializable(key: String, clazz: Class<T>): T? {
        // A missing key reads as an empty string, so an absent entry is still passed to fromJson2
        // rather than returning null here.
        val json = getString(key, "")
        return JsonUtils.fromJson2(json, clazz)
    }

    override fun putParcelable(key: String, value: Parcelable) {
        store.encode(key, value)
    }

    override fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? {
        return store.decodeParcelable(key, clazz)
    }
}
