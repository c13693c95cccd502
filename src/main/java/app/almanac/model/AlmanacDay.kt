/*
 * Holds a calendar date as mutable fields with a 1-based month and a 0-based weekday; fromCalendar
 * builds one from a Calendar.
 */
package app.almanac.model

import app.crypto2.Decryptor
import com.s.j.StringDecoder
import java.util.Calendar

data class AlmanacDay(
    var year: Int,
    var month: Int,
    var day: Int,
    var week: Int
) {
    override fun toString(): String {
        return Decryptor.decrypt(byteArrayOf(), 63) + year +
            Decryptor.decrypt(byteArrayOf(), 228) + month + StringDecoder.decode(byteArrayOf(), 45) +
            day + StringDecoder.decode(byteArrayOf(), 168) + week + ")"
    }

    companion object {
        fun fromCalendar(cal: Calendar = Calendar.getInstance()): AlmanacDay {
            val y = cal.get(Calendar.YEAR)
            val m = cal.get(Calendar.MONTH) + 1
            val d = cal.get(Calendar.DAY_OF_MONTH)
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so week is 0 for Sunday and 6
            // for Saturday, which matches the CalendarUtils.getWeekName indexes.
            val w = cal.get(Calendar.DAY_OF_WEEK) - 1
            return AlmanacDay(y, m, d, w)
        }
    }
}
