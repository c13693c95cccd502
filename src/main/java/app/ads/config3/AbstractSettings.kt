/*
 * Holds string settings in a cache and turns them into boolean flags by comparing cached values
 * with decoded constants. Every flag check goes through getValueOrDefault, so an absent or empty
 * entry becomes one shared fallback before comparison. isPreferredKey uses WebClient checks, in a
 * fixed order, to choose which flag to read.
 */
package app.ads.config3

import app.crypto2.Decryptor
import com.strings.decode.StringDecoder
import create.ConfigCallback.WebClient.WebClient

abstract class AbstractSettings {

    val defaultLabels = linkedMapOf(
        Decryptor.decrypt2(byteArrayOf(), 55) to Decryptor.decrypt2(byteArrayOf(), 185),
        StringDecoder.decode(byteArrayOf(), 64) to Decryptor.decrypt2(byteArrayOf(), 201),
        Decryptor.decrypt2(byteArrayOf(), 87) to StringDecoder.decode(byteArrayOf(), 137),
        StringDecoder.decode(byteArrayOf(), 35) to Decryptor.decrypt2(byteArrayOf(), 192),
        Decryptor.decrypt2(byteArrayOf(), 138) to Decryptor.decrypt2(byteArrayOf(), 250)
    )

    /**
     * Built from a linked map, so the list keeps the insertion order of defaultLabels.
     */
    val keys = defaultLabels.keys.toList()

    /**
     * String == means true only on an exact, case-sensitive match.
     */
    fun isFlagA(): Boolean {
        return getValueOrDefault(StringDecoder.decode(byteArrayOf(), 64)) == Decryptor.decrypt2(byteArrayOf(), 67)
    }

    /** 取缓存值，缺失或为空时返回默认值 */
    fun getValueOrDefault(key: String): String {
        return cache[key]?.takeIf { it.isNotEmpty() } ?: Decryptor.decrypt2(byteArrayOf(), 200)
    }

    fun isFlagB(): Boolean {
        return getValueOrDefault(StringDecoder.decode(byteArrayOf(), 19)) == Decryptor.decrypt2(byteArrayOf(), 48)
    }

    fun isFlagC(): Boolean {
        return getValueOrDefault(StringDecoder.decode(byteArrayOf(), 254)) == Decryptor.decrypt2(byteArrayOf(), 32)
    }

    fun isFlagD(): Boolean {
        return getValueOrDefault(StringDecoder.decode(byteArrayOf(), 209)) == Decryptor.decrypt2(byteArrayOf(), 196)
    }

    fun isFlagE(): Boolean {
        return getValueOrDefault(StringDecoder.decode(byteArrayOf(), 58)) == Decryptor.decrypt2(byteArrayOf(), 92)
    }

    fun isPreferredKey(): Boolean {
        // The first true WebClient check decides, so reordering branches changes the answer when
        // several checks match.
        return when {
            WebClient.resolveAndOpen() -> isFlagC()
            WebClient.isCallbackMatch() -> isFlagA()
            WebClient.isTargetMatch() -> isFlagB()
            WebClient.isQueryMatch() -> isFlagD()
            else -> {
                // With no check matched, the lookup key comes from the listener instead of a fixed
                // constant.
                val key = WebClient.getListener().create()
                getValueOrDefault(key) == StringDecoder.decode(byteArrayOf(), 229)
            }
        }
    }

    /**
     * Starts empty, so every lookup returns the fallback until entries are put in it.
     */
    val cache = HashMap<String, String>()

    abstract fun load()

}
