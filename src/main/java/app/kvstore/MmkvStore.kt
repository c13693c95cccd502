/*
 * A process-wide singleton wraps the default MMKV instance in typed getters and setters. The
 * instance is created on first access to the object; if that throws IllegalStateException, MMKV is
 * initialised with the current activity and the lookup is retried. Writes skip values they cannot
 * store, and getters return the caller's default when kv is null.
 */
package app.kvstore

import android.os.Parcelable
import app.activitystate.AppActivityManager
import com.tencent.mmkv.MMKV
import java.util.Collections

object MmkvStore {

    /**
     * kv is public and mutable, so every method uses safe calls; while it is null, writes do
     * nothing and reads return defaults.
     */
    var kv: MMKV? = try {
        MMKV.defaultMMKV()
    } catch (e: IllegalStateException) {
        // Any exception from this retry is not caught, so it fails the object's initialisation.
        MMKV.initialize(AppActivityManager.currentActivity)
        MMKV.defaultMMKV()
    }

    /* ---------------- String ---------------- */

    fun getString(key: String, default: String = ""): String =
        kv?.decodeString(key, default) ?: default

    /**
     * Dispatch is on the runtime type, so a null value or an unlisted type such as a Set or
     * Parcelable is dropped silently; putStringSet and putParcelable handle those.
     */
    fun put(key: String, value: Any?) {
        when (value) {
            is String -> kv?.encode(key, value)
            is Int -> kv?.encode(key, value)
            is Long -> kv?.encode(key, value)
            is Boolean -> kv?.encode(key, value)
            is Float -> kv?.encode(key, value)
            is Double -> kv?.encode(key, value)
            is ByteArray -> kv?.encode(key, value)
            else -> {
                // Ignore unsupported types
            }
        }
    }

    /* ---------------- Int / Long ---------------- */

    fun getInt(key: String, default: Int = 0): Int =
        kv?.decodeInt(key, default) ?: default

    fun getLong(key: String, default: Long = 0L): Long =
        kv?.decodeLong(key, default) ?: default

    /* ---------------- Boolean ---------------- */

    fun getBoolean(key: String, default: Boolean = false): Boolean =
            kv?.decodeBool(key, default) ?: default


    /* ---------------- Float ---------------- */

    fun getFloat(key: String, default: Float = 0f): Float =
        kv?.decodeFloat(key, default) ?: default

    /* ---------------- Double ---------------- */

    fun getDouble(key: String, default: Double = 0.0): Double =
        kv?.decodeDouble(key, default) ?: default

    /* ---------------- ByteArray ---------------- */

    fun getBytes(key: String): ByteArray =
        kv?.decodeBytes(key) ?: ByteArray(0)

    /* ---------------- Set<String> ---------------- */

    fun getStringSet(key: String): Set<String>? =
        kv?.decodeStringSet(key, Collections.emptySet())


    /* ---------------- Parcelable ---------------- */

    /**
     * 保存 Parcelable 对象到 MMKV
     */
    fun <T : Parcelable> putParcelable(key: String, value: T?) {
        // A null value leaves the stored entry untouched, so it cannot delete a key; remove does
        // that.
        if (value == null) return
        kv?.encode(key, value)
    }

    /**
     * 从 MMKV 获取 Parcelable 对象
     *
     * @param key 存储的键名
     * @param clazz Parcelable 类
     * @return 对应类型的对象，如果不存在返回 null
     */
    fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? =
        kv?.decodeParcelable(key, clazz)


    /**
     * 删除指定 key 的数据
     */
    fun remove(key: String) {
        kv?.removeValueForKey(key)
    }

    /**
     * 清除所有数据
     */
    fun clearAll() {
        kv?.clearAll()
    }

    /**
     * 通用泛型读取方法，按默认值的类型取值（T 是被推断出来的）
     */
    inline fun <reified T> getAny(key: String, default: T): T {
        // Branches follow the runtime type of default, e.g. getAny("n", 5) takes the Int branch
        // and calls getInt. A ByteArray default is never returned; getBytes gives an empty array
        // instead. Other types return default without reading.
        return when (default) {
            is String -> getString(key, default) as T
            is Int -> getInt(key, default) as T
            is Long -> getLong(key, default) as T
            is Float -> getFloat(key, default) as T
            is Double -> getDouble(key, default) as T
            is Boolean -> getBoolean(key, default) as T
            is ByteArray -> getBytes(key) as T
            else -> default
        }
    }

    fun putStringSet(key: String, value: Set<String>?) {
        if (value == null) return
        kv?.encode(key, value)
    }


}
