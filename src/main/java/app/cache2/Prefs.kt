package app.cache2

import com.tencent.mmkv.MMKV

/**
 * The time the user agreed to the user agreement and privacy policy (0: not yet).
 */
object Prefs {

    private const val KEY_TIMESTAMP = "agreement_timestamp"

    fun setTimestamp(time: Long) {
        MMKV.defaultMMKV().encode(KEY_TIMESTAMP, time)
    }

    fun getTimestamp(): Long = MMKV.defaultMMKV().decodeLong(KEY_TIMESTAMP, 0L)
}
