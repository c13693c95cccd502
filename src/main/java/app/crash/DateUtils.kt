/*
 * Computes calendar-day distances between millisecond timestamps and converts between Date values
 * and text using caller-supplied patterns, all in the device's default time zone and locale.
 * daysBetween does the counting; daysAgo measures from the current clock through it, and isToday
 * checks that result for zero.
 */
package app.crash

import app.crypto2.Decryptor
import com.s.j.StringDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

object DateUtils {
    @JvmField
    val PATTERN_A = StringDecoder.decode(byteArrayOf(), 73)
    @JvmField
    val PATTERN_B = StringDecoder.decode(byteArrayOf(), 47)
    @JvmField
    val PATTERN_C = StringDecoder.decode(byteArrayOf(), 81)
    @JvmField
    val DATE_PREFIX = Decryptor.decrypt2(byteArrayOf(), 17)
    @JvmField
    val PATTERN_D = Decryptor.decrypt2(byteArrayOf(), 47)
    @JvmField
    val PATTERN_E = StringDecoder.decode(byteArrayOf(), 117)

    /**
     * Counts calendar-day boundaries crossed rather than 24-hour periods, so 23:59 and 00:01 on
     * the next day give 1. The arguments are swapped when needed, so the result never goes
     * negative whatever their order.
     */
    private fun daysBetween(timeA: Long, timeB: Long): Int {
        var startTime = timeA
        var endTime = timeB
        if (startTime >= endTime) {
            val temp = startTime
            startTime = endTime
            endTime = temp
        }
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        startDate.setTimeInMillis(startTime)
        endDate.setTimeInMillis(endTime)
        val startYear = startDate.get(Calendar.YEAR)
        val endYear = endDate.get(Calendar.YEAR)
        // Across years it adds the days left in the start year, every full year in between, and
        // then the end day-of-year. For example, Dec 31 2023 (day 365, not leap) to Jan 2 2024
        // (day 2) gives 365 - 365 + 2 = 2.
        if (endYear > startYear) {
            val startDayOfYear = startDate.get(Calendar.DAY_OF_YEAR)
            val endDayOfYear = endDate.get(Calendar.DAY_OF_YEAR)
            var totalDays = 0
            for (year in startYear..endYear) {
                totalDays += if (year == startYear) {
                    if (GregorianCalendar().isLeapYear(startYear)) (366 - startDayOfYear) else (365 - startDayOfYear)
                } else if (year == endYear) {
                    endDayOfYear
                } else {
                    if (GregorianCalendar().isLeapYear(year)) 366 else 365
                }
            }
            return totalDays
        } else if (endYear == startYear) {
            // Within one year the result is simply the difference of day-of-year values.
            return endDate.get(Calendar.DAY_OF_YEAR) - startDate.get(Calendar.DAY_OF_YEAR)
        }
        return 0
    }

    /**
     * Because daysBetween swaps its arguments, a time in the future also gives a positive count.
     */
    fun daysAgo(time: Long): Int {
        return daysBetween(time, Date().getTime())
    }

    /**
     * When the text doesn't match the pattern, it prints the stack trace and returns null.
     */
    fun parseDate(dateString: String, pattern: String): Date? {
        val format = SimpleDateFormat(pattern, Locale.getDefault())
        return try {
            format.parse(dateString)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun formatMillis(time: Long, pattern: String): String {
        return formatDate(Date(time), pattern)
    }

    fun formatDate(date: Date, pattern: String): String {
        // A new formatter is built on each call, because SimpleDateFormat isn't thread-safe and
        // nothing is shared between calls.
        val format = SimpleDateFormat(pattern, Locale.getDefault())
        return format.format(date)
    }

    fun isToday(time: Long): Boolean {
        // True for any time on the current calendar day, whether earlier or later than now.
        return daysAgo(time) == 0
    }
}
