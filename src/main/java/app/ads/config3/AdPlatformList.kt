/*
 * Supplies BaseKeyItem with a key list parsed from a JSON string array in ConfigStore, lowercasing
 * each entry. The base class loads values as soon as an instance is constructed.
 */
package app.ads.config3

import app.ad.config.ConfigStore
import app.config.ConfigConstants
import app.crypto2.Decryptor
import app.json.GsonHelper
import com.strings.decoder.StringDecoder
import java.util.Locale

/**
 * 广告平台列表
 */
class AdPlatformList : BaseKeyItem() {
    init {
        initialize()
    }

    private fun initialize() {
        load()
    }

    /**
     * 获取广告平台 key 列表
     */
    override fun getKeys2(): List<String> {
        val config = ConfigStore.getString(ConfigConstants.adPlatformListKey())
        // A missing, empty or unparsable config gives an empty list rather than null.
        if (config.isNullOrEmpty()) return listOf()
        return GsonHelper.parseList(config, String::class.java)?.map { it.lowercase(Locale.getDefault()) }
            ?: listOf()
    }

    override fun toString(): String {
        // Each entry renders as label:text, and a key without a default label shows the raw key
        // instead.
        return keys.joinToString { key ->
            val label = defaultLabels[key] ?: key
            val value = getValueOrDefault(key)
            val valueText = if (value == Decryptor.decrypt2(byteArrayOf(), 15)) StringDecoder.decode(byteArrayOf(), 163) else Decryptor.decrypt2(byteArrayOf(), 119)
            "$label:$valueText"
        }
    }

}
