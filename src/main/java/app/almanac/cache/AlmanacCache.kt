/*
 * Persists AlmanacInfo objects as Gson JSON in the default MMKV store, one entry per caller-given
 * key with a decoded prefix in front; load returns null for a missing, empty or unparseable entry.
 */
package app.almanac.cache

import app.almanac.model.AlmanacInfo
import app.crypto2.Decryptor
import com.google.gson.Gson
import com.s.j.StringDecoder
import com.tencent.mmkv.MMKV

object AlmanacCache {

    val storage by lazy { MMKV.defaultMMKV() }

    init {
        // Decoded once when the object loads; the value is not kept.
        Decryptor.decrypt(byteArrayOf(), 97)
    }

    fun load(key: String): AlmanacInfo? {
        val json: String = storage.decodeString(StringDecoder.decode(byteArrayOf(), 112) + key, "") ?: ""
        return if (json.isNotEmpty()) {
            try {
                // Any Exception thrown while parsing is swallowed and becomes null.
                Gson().fromJson(json, AlmanacInfo::class.java)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
    }

    fun save(key: String, info: AlmanacInfo) {
        storage.encode(StringDecoder.decode(byteArrayOf(), 212) + key, Gson().toJson(info))
    }
}
