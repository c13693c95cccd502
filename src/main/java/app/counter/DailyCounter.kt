package app.counter

import app.crypto2.Decryptor
import app.prefs2.PrefsFacade
import com.strings.decoder.StringDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Persists simple integer counters tagged with the current date. */
class DailyCounter private constructor() {

    fun isWithinLimit(key: String): Boolean = isBelowLimit(readCount(key))

    /** Reads the day-scoped count for [key]; returns 0 if there is no value or it is stale. */
    fun readCount(key: String): Int {
        val stored = PrefsFacade.getString3(
            withPrefix(key), ""
        )
        if (stored.isEmpty()) return 0
        val parts = stored.split("_")
        if (parts.size != 2) return 0
        if (todayString() != parts[0]) return 0
        return parts[1].toIntOrNull() ?: 0
    }

    /** Stores [value] under [key] tagged with today's date. Always returns true. */
    fun writeCount(key: String, value: Int): Boolean {
        PrefsFacade.setString(withPrefix(key), todayString() + "_" + value)
        return true
    }

    /** True when [count] is strictly below [LIMIT]. */
    fun isBelowLimit(count: Int): Boolean = count < LIMIT

    /** Prepends the storage prefix to [key]. */
    private fun withPrefix(key: String): String = StringDecoder.decode(byteArrayOf(), 179) + key

    /** Today's date string in the device's default locale, formatted with the decoded pattern. */
    private fun todayString(): String = SimpleDateFormat(
        Decryptor.decrypt2(byteArrayOf(), 1), Locale.getDefault()
    ).format(Date())

    companion object {
        @JvmField
        val instance: DailyCounter = DailyCounter()
        /** Exclusive upper bound for a day's count. */
        const val LIMIT = 10
        @JvmField
        val keyPrefix: String = StringDecoder.decode(byteArrayOf(), 209)
    }
}
