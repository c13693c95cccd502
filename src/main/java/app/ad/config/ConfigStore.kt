/*
 * Reads string config values on demand from the current result in SyncRepository and converts them
 * to ints, booleans, trimmed string arrays and int arrays. Every typed getter goes through
 * getConfigMap, which calls getConfigData again each time, so no map is kept here and values
 * follow whatever the repository holds at the moment of the call.
 */
package app.ad.config

import app.ad.ConfigSource
import app.net.response.ApiResponse
import app.sync.state.SyncRepository

object ConfigStore {

    @JvmStatic
    var cachedConfig: String = ConfigSource.getCachedConfig()

    /**
     * 获取 Int 类型的值
     */
    fun getIntValue(key: String, defaultValue: Int): Int {
        // A missing map or key gives the default, and so does an empty value or one that toInt
        // rejects, such as "1.5" or " 3".
        val s: String = getConfigMap()?.get(key) ?: return defaultValue
        return try { if (s.isEmpty()) defaultValue else s.toInt() } catch (e: Exception) {
            defaultValue
        }
    }

    fun getString(key: String): String {
        return getConfigMap()?.get(key)?:""
    }


    /**
     * 根据 Key 获取配置值，并解析为 IntArray。
     * @param key Config Key
     */
    fun getIntArray(key: String): IntArray {
        val values = splitValues(key)
        if (values.isEmpty()) return IntArray(0)
        val result = IntArray(values.size)
        for (i in values.indices) {
            // Entries that are not numbers become 0 instead of being dropped, so "3,x,5" gives [3,
            // 0, 5] and the positions match splitValues.
            result[i] = values[i].toIntOrNull() ?: 0
        }
        return result
    }

    /**
     * 根据 Key 获取配置值，并按逗号分割为 Array。
     * @param key Config Key
     */
    fun splitValues(key: String): Array<String> {
        val str = getString(key)
        if (str.isEmpty()) return emptyArray()
        val list = str.split(',')
        if (list.isEmpty()) return emptyArray()
        return list.map { it.trim() }.toTypedArray()
    }

    /**
     * 获取 Boolean 类型的值 (通常配置 1 为 true)
     */
    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        // Any nonzero integer counts as true, so "2" is true; a missing or non-numeric value falls
        // back to the default, encoded first as 1 or 0.
        return getIntValue(key, if (defaultValue) 1 else 0) != 0
    }

    @Synchronized
    fun getConfigMap(): Map<String, String>? {
        return getConfigData()?.getConfigValues()
    }

    fun getConfigData(): CachedSession? {
        val data: ApiResponse<CachedSession>? = SyncRepository.getInstance().getResultValue()
        return data?.data
    }

    /**
     * 预热内存缓存
     */
    @JvmStatic
    fun warmUp() {
        // Init logic handled in singleton property
    }

    val actionConfig get() = getConfigData()?.actionConfig
    val categoryInfo get() = getConfigData()?.categoryInfo
    val typeConfig get() = getConfigData()?.typeConfig
    val commandConfig get() = getConfigData()?.commandConfig
    val extraConfig get() = getConfigData()?.extraConfig
    val methodEntries get() = getConfigData()?.methodEntries
    val createInfo get() = getConfigData()?.createInfo
}
