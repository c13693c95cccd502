/*
 * Reads typed settings from the string map returned by ConfigStore.getConfigMap. Each named
 * accessor gets its key from a decrypt2 call and passes it to a shared by-key parser. Every parser
 * goes through getRawSetting, which turns a missing map or missing key into an empty string, so an
 * absent, blank or unparsable value falls back to the caller's default. Booleans are read as
 * integers, and list settings are parsed as JSON string arrays using a Gson TypeToken and
 * JsonUtils.
 */
package app.ad.config

import app.cache.files.JsonUtils
import app.crypto2.Decryptor
import app.settings.keys.ConfigConstants
import com.google.gson.reflect.TypeToken
import com.strings.decode.StringDecoder

object RemoteConfig {

    /**
     * Returns the object itself, giving callers an instance-style accessor to the singleton.
     */
    val instance: RemoteConfig
        get() = this

    // Gson type token for deserializing a JSON array of strings
    private class StringListType : TypeToken<List<String>>()

    fun isFlagTrue(): Boolean {
        val key = ConfigConstants.getFlagKey()
        return getBoolByKey(key, defaultValue = true)
    }

    fun isFlagFalse(): Boolean {
        val key = Decryptor.decrypt2(byteArrayOf(), 201)
        return getBoolByKey(key, defaultValue = false)
    }

    fun isFlagTrueAlt(): Boolean {
        val key = Decryptor.decrypt2(byteArrayOf(), 51)
        return getBoolByKey(key, defaultValue = true)
    }

    /**
     * Uses the same decrypt2 arguments as getLongSettingD, so both read the same entry, one as Int
     * and one as Long; a missing value gives 60.
     */
    fun getIntSetting(): Int {
        val key = StringDecoder.decrypt2(byteArrayOf(), 86)
        return getIntByKey(key, defaultValue = 60)
    }

    fun getLongSetting(defaultValue: Long = 0): Long {
        val key = StringDecoder.decrypt2(byteArrayOf(), 143)
        return getLongByKey(key, defaultValue)
    }

    fun getLongSettingAlt(defaultValue: Long = 0): Long {
        val key = Decryptor.decrypt2(byteArrayOf(), 71)
        return getLongByKey(key, defaultValue)
    }

    fun getLongSettingB(defaultValue: Long = 0): Long {
        val key = Decryptor.decrypt2(byteArrayOf(), 112)
        return getLongByKey(key, defaultValue)
    }

    fun getLongSettingC(defaultValue: Long = 0): Long {
        val key = StringDecoder.decrypt2(byteArrayOf(), 142)
        return getLongByKey(key, defaultValue)
    }

    fun getLongSettingD(defaultValue: Long = 0): Long {
        val key = StringDecoder.decrypt2(byteArrayOf(), 86)
        return getLongByKey(key, defaultValue)
    }

    fun getFloatSetting(defaultValue: Float = 0f): Float {
        val key = StringDecoder.decrypt2(byteArrayOf(), 136)
        return getFloatSettingByKey(key, defaultValue)
    }

    fun getFloatSettingAlt(defaultValue: Float = 1f): Float {
        val key = StringDecoder.decrypt2(byteArrayOf(), 33)
        return getFloatSettingByKey(key, defaultValue)
    }

    fun getStringListSetting(): List<String>? {
        val key = StringDecoder.decrypt2(byteArrayOf(), 99)
        return parseStringList(key)
    }

    fun getStringListSettingAlt(): List<String>? {
        val key = Decryptor.decrypt2(byteArrayOf(), 220)
        return parseStringList(key)
    }

    /**
     * Falls back to 15000 when the entry is missing or is not a whole number.
     */
    fun getTimeoutMillis(): Long {
        val key = Decryptor.decrypt2(byteArrayOf(), 251)
        return getLongByKey(key, 15000)
    }

    fun getDoubleSetting(key: String, defaultValue: Double = 0.0): Double {
        val raw = getRawSetting(key)
        return raw.toDoubleOrNull() ?: defaultValue
    }

    fun getIntSettingDefault(defaultValue: Int = 0): Int {
        val key = StringDecoder.decrypt2(byteArrayOf(), 213)
        return getIntByKey(key, defaultValue)
    }

    /**
     * True maps to 1 and false to 0, and any nonzero integer counts as true, so "2" is true, while
     * text such as "true" fails toIntOrNull and yields the default.
     */
    fun getBoolByKey(key: String, defaultValue: Boolean = false): Boolean {
        return getIntByKey(key, if (defaultValue) 1 else 0) != 0
    }

    fun getIntByKey(key: String, defaultValue: Int = 0): Int {
        val raw = getRawSetting(key)
        return raw.toIntOrNull() ?: defaultValue
    }

    fun getLongByKey(key: String, defaultValue: Long = 0): Long {
        val raw = getRawSetting(key)
        return raw.toLongOrNull() ?: defaultValue
    }

    fun getFloatSettingByKey(key: String, defaultValue: Float = 0f): Float {
        val raw = getRawSetting(key)
        return raw.toFloatOrNull() ?: defaultValue
    }

    fun getRawSetting(key: String): String {
        return ConfigStore.getConfigMap()?.get(key) ?: ""
    }

    fun parseStringList(key: String): List<String>? {
        val raw = getRawSetting(key)
        // Returns null rather than an empty list when the entry is missing, which skips JSON
        // parsing.
        if (raw.isEmpty()) return null
        val type = StringListType().type
        val result = JsonUtils.fromJsonType(raw, type) as List<String>?
        return result
    }

    /**
     * Entries that are not integers become 0, so ["3","x"] gives [3, 0], and a missing entry gives
     * null.
     */
    fun parseIntList(key: String): List<Int>? {
        val strings = parseStringList(key)
        return strings?.map { it.toIntOrNull() ?: 0 }
    }
}
