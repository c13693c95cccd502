/*
 * Reads and writes a CacheEntry as one preference string stored under a key the caller gives. The
 * string holds three longs: server time, wall-clock time at save and elapsed time at save. parse
 * reads the string through PrefsFacade, splits it, checks the piece count and converts each piece,
 * returning null at the first failure. store joins the three fields with '|' and writes them back.
 * Both steps log through LogPrinter.
 */
package app.cache.store

import app.core.lib.files.AppConstants
import app.logging.core.LogPrinter
import app.prefs2.PrefsFacade
import app.crypto2.Decryptor
import com.strings.decoder.StringDecoder

object CacheCodec {
    fun parse(str: String): CacheEntry? {
        LogPrinter.queryTargets(
            constants = AppConstants.instance,
            tag = StringDecoder.decode(byteArrayOf(), 79),
            message = Decryptor.decrypt2(byteArrayOf(), 85) + str
        )
        // The empty default lets the isEmpty check below treat a missing key and a stored empty
        // string alike.
        val value = PrefsFacade.getString3(str, "")
        LogPrinter.queryTargets(
            constants = AppConstants.instance,
            tag = Decryptor.decrypt2(byteArrayOf(), 54),
            message = StringDecoder.decode(byteArrayOf(), 128) + value
        )
        if (value.isEmpty()) {
            LogPrinter.queryTargets(
                constants = AppConstants.instance,
                tag = StringDecoder.decode(byteArrayOf(), 75),
                message = Decryptor.decrypt2(byteArrayOf(), 215)
            )
            return null
        }

        val parts: List<String> =
            value.split(StringDecoder.decode(byteArrayOf(), 16))
        // Exactly three pieces are required, so a value that splits into 2 or 4 pieces gives null.
        if (parts.size != 3) {
            LogPrinter.queryTargets(
                constants = AppConstants.instance,
                tag = Decryptor.decrypt2(byteArrayOf(), 16),
                message = Decryptor.decrypt2(byteArrayOf(), 156) + parts.size + Decryptor.decrypt2(
                    byteArrayOf(), 242
                )
            )
            return null
        }

        // toLongOrNull returns null instead of throwing for blanks, decimals and out-of-range
        // numbers such as "12.5" or "99999999999999999999".
        val parsedS0 = parts[0].toLongOrNull()
        val parsedS1 = parts[1].toLongOrNull()
        val parsedS2 = parts[2].toLongOrNull()

        if (parsedS0 == null || parsedS1 == null || parsedS2 == null) {
            LogPrinter.queryTargets(
                constants = AppConstants.instance,
                tag = StringDecoder.decode(byteArrayOf(), 79),
                message = StringDecoder.decode(byteArrayOf(), 233)
            )
            return null
        }

        // Pieces map to fields in the same order that store writes them.
        val entry = CacheEntry()
        entry.serverTime = parsedS0
        entry.wallClockAtSave = parsedS1
        entry.elapsedAtSave = parsedS2
        LogPrinter.queryTargets(
            constants = AppConstants.instance,
            tag = Decryptor.decrypt2(byteArrayOf(), 119),
            message = Decryptor.decrypt2(byteArrayOf(), 151) + entry
        )
        return entry
    }

    fun store(str: String, entry: CacheEntry): Boolean {
        LogPrinter.queryTargets(
            constants = AppConstants.instance,
            tag = StringDecoder.decode(byteArrayOf(), 179),
            message = Decryptor.decrypt2(byteArrayOf(), 136) + str + StringDecoder.decode(
                byteArrayOf(),
                191
            ) + entry
        )
        // For example, serverTime 1000, wallClockAtSave 2000 and elapsedAtSave 300 give
        // "1000|2000|300".
        val value = entry.serverTime.toString() + "|" + entry.wallClockAtSave + "|" + entry.elapsedAtSave
        PrefsFacade.setString(str, value)
        // Returns true whatever PrefsFacade does, so callers get no failure signal from this
        // method.
        return true
    }

    @JvmField
    val LOG_TAG_STORE = Decryptor.decrypt2(byteArrayOf(), 38)
    private val LOG_TAG_PARSE = Decryptor.decrypt2(byteArrayOf(), 51)
    @JvmField
    val LOG_TAG_ERROR = StringDecoder.decode(byteArrayOf(), 252)
    @JvmField
    val LOG_TAG_SAVE = StringDecoder.decode(byteArrayOf(), 8)
}
