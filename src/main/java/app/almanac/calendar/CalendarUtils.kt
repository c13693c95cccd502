/*
 * Converts year, month and day values, with a 1-based month, into java.util.Calendar values in the
 * default time zone, then reads the week of the year or epoch millis from them; getWeekName maps a
 * weekday index to a decoded label.
 */
package app.almanac.calendar

import app.crypto2.Decryptor
import com.s.j.StringDecoder
import java.util.Calendar

object CalendarUtils {

    fun toCalendar(year: Int, month: Int, day: Int): Calendar {
        // Only the date fields are set, so hour, minute, second and millis keep the current time
        // from getInstance and toMillis differs between calls; month 3 becomes Calendar.MONTH 2.
        return Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month - 1)
            set(Calendar.DAY_OF_MONTH, day)
        }
    }

    fun getWeekOfYear(year: Int, month: Int, day: Int): Int {
        return toCalendar(year, month, day).get(Calendar.WEEK_OF_YEAR)
    }

    fun toMillis(year: Int, month: Int, day: Int): Long {
        return toCalendar(year, month, day).timeInMillis
    }

    /**
     * Indexes 0 to 6 match AlmanacDay.week; any other value takes the else label.
     */
    fun getWeekName(index: Int): String {
        return when (index) {
            0 -> Decryptor.decrypt(byteArrayOf(), 46)
            1 -> StringDecoder.decode(byteArrayOf(), 139)
            2 -> StringDecoder.decode(byteArrayOf(), 45)
            3 -> StringDecoder.decode(byteArrayOf(), 225)
            4 -> Decryptor.decrypt(byteArrayOf(), 53)
            5 -> Decryptor.decrypt(byteArrayOf(), 208)
            6 -> StringDecoder.decode(byteArrayOf(), 170)
            else -> StringDecoder.decode(byteArrayOf(), 55)
        }
    }
}
